/*
 * Shows the player's board for placing planes before a multiplayer round and follows
 * playerGridViewModel.editingState to hand over to the round. Done sends the planes only when the
 * layout is valid, and from then on the view model polls. When the opponent's planes arrive, this
 * screen reloads the opponent's grid and replaces itself with MultiplayerGame. On Cancel it
 * replaces itself with MultiplayerGameNotStarted. Swipe editing works only in EditPlanePositions,
 * and the waiting text with its Cancel button appears only in WaitForOpponentPlanePositions.
 */
package com.solnolia.android.screens.multiplayergame

import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.singleplayergame.BoardEditing
import com.solnolia.android.screens.singleplayergame.OneLineGameButton
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The player places their planes as in single player, with swipes both ways; Done sends them and
 * waits for the opponent's (which Cancel gives up), then the round starts.
 */
@Composable
fun BoardEditingScreenMultiPlayer(
    @Suppress("UNUSED_PARAMETER")
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    planeRound: MultiPlayerRoundInterface,
    playerGridViewModel: PlayerGridViewModelMultiPlayer,
    computerGridViewModel: ComputerGridViewModelMultiPlayer
) {
    // Written on every composition so that the shared title bar and popup match this screen.
    currentTitleState.value = stringResource(R.string.game)
    currentScreenState.value = "MultiplayerBoardEditing"
    showPopupState.value = false

    // Come from the create screen to another game or round than the one last played, the round
    // and both grids start afresh, as Start new game does.
    if (!playerGridViewModel.isForSessionRound()) {
        // initRound runs before the grids reload, so they are built from the new round. The
        // editing state is reset last, which makes isForSessionRound true again on the next
        // composition.
        planeRound.initRound()
        playerGridViewModel.resetFromPlaneRound()
        computerGridViewModel.resetFromPlaneRound()
        computerGridViewModel.resetState()
        playerGridViewModel.resetState()
    }
    val state = playerGridViewModel.editingState
    // Keyed on the state, so the navigation runs once per change. popBackStack comes first so the
    // editing screen is not left on the back stack.
    LaunchedEffect(state) {
        if (state == BoardEditingStates.OpponentPlanePositionsReceived) {
            // The round now holds the opponent's planes, so the opponent's grid is rebuilt from it
            // before the game screen shows it.
            computerGridViewModel.resetFromPlaneRound()
            navController.popBackStack()
            navController.navigate("MultiplayerGame")
        } else if (state == BoardEditingStates.Cancel) {
            navController.popBackStack()
            navController.navigate("MultiplayerGameNotStarted")
        }
    }

    val context = LocalContext.current
    val invalidLayoutText = stringResource(R.string.error_plane_positions)
    BoardEditing(playerGridViewModel, { cellSizePx ->
        remember(cellSizePx) {
            // As in single player: a drag of one square moves the plane one square, and a pause of
            // half a second starts a new swipe.
            val x = Ref.FloatRef()
            val y = Ref.FloatRef()
            // x, y and time are shared by both handlers, so horizontal and vertical drags measure
            // from the same start point and the same pause timer, which starts at the moment of
            // creation.
            val time = Ref.ObjectRef<Date>().apply { element = Date() }
            // Remembered per cell size: the handlers and their shared refs survive recomposition,
            // and they are built anew when the square size changes.
            Modifier
                .pointerInput(cellSizePx, HorizontalSwipeDragHandler(1f, 500, x, y, cellSizePx, time, playerGridViewModel))
                .pointerInput(cellSizePx, VerticalSwipeDragHandler(1f, 500, x, y, cellSizePx, time, playerGridViewModel))
        }
    }, state == BoardEditingStates.EditPlanePositions, { buttonModifier ->
        if (state == BoardEditingStates.WaitForOpponentPlanePositions) {
            Text(stringResource(R.string.waiting_for_planes_positions))
            OneLineGameButton(stringResource(R.string.cancel), playerGridViewModel, buttonModifier, true) {
                // The request to the server goes through the opponent grid's view model. This
                // screen moves on only when the editing loop gets an answer with m_Cancelled.
                computerGridViewModel.cancelRound()
            }
        }
        (playerGridViewModel.error ?: computerGridViewModel.error)?.let { Text(it, color = Color.Red) }
    }) {
        // isLayoutValid is asked of the grid that BoardEditing hands back. An invalid layout stays
        // editable and only shows the toast.
        if (it.isLayoutValid()) playerGridViewModel.sendPlanePositions()
        else Toast.makeText(context, invalidLayoutText, Toast.LENGTH_LONG).show()
    }
}
