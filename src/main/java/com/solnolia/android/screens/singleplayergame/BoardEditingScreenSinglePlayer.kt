/*
 * Builds the plane-placing screen. BoardEditingScreenSinglePlayer marks itself as the current
 * screen and hands the shared BoardEditing two things: a swipe handler built on SwipeDragHandler
 * and a Done action. BoardEditing sizes the board and the buttons from the screen configuration
 * and draws the squares through BoardSquareBoardEditing. It routes every button and tap to the
 * PlaneGridViewModel's move, rotate, reset and select methods. The view model holds the layout;
 * this code only reads its size and calls its methods.
 */
package com.solnolia.android.screens.singleplayergame

import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The player places their planes before a round: a tap on a plane selects it, the buttons and
 * horizontal swipes on the board move or rotate it, Reset places all afresh, and Done starts the
 * round when no planes overlap.
 */
@Composable
fun BoardEditingScreenSinglePlayer(
    @Suppress("UNUSED_PARAMETER")
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    playerGridViewModel: PlayerGridViewModelSinglePlayer,
) {
    currentTitleState.value = stringResource(id = R.string.game)
    // This name matches the route the splash screen navigates to.
    currentScreenState.value = "SinglePlayerBoardEditing"
    // Hides the popup whenever this screen composes.
    showPopupState.value = false

    val context = LocalContext.current
    // This is read here, during composition, because stringResource is composable and the Done
    // callback runs outside composition.
    val invalidLayoutText = stringResource(R.string.error_plane_positions)
    // pointerInput is keyed on cellSizePx. When the square size changes, as on rotation, the
    // handler restarts with fresh swipe lengths and a fresh start time.
    BoardEditing(playerGridViewModel, { cellSizePx ->
        Modifier.pointerInput(cellSizePx) {
            // A drag of one square moves the plane one square; a pause of half a second starts a
            // new swipe.
            SwipeDragHandler(1f, 500, Ref.FloatRef(), Ref.FloatRef(), cellSizePx,
                Ref.ObjectRef<Date>().apply { element = Date() }, playerGridViewModel)(this)
        }
    }) {
        // The round starts only from a valid layout. This screen is popped first, so Back from
        // the game does not return here.
        if (it.isLayoutValid()) {
            navController.popBackStack()
            navController.navigate("SinglePlayerGame")
        } else {
            Toast.makeText(context, invalidLayoutText, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * The board being edited and its buttons, in both game modes: swipes gives the board's drag
 * handling for squares of the px size given, done is the Done button's action and status is shown
 * below the buttons (given a button's size). While editable is false, nothing moves the planes.
 */
@Composable
internal fun BoardEditing(
    gridViewModel: PlaneGridViewModel,
    swipes: @Composable (Float) -> Modifier,
    editable: Boolean = true,
    status: @Composable (Modifier) -> Unit = {},
    done: (PlaneGridViewModel) -> Unit
) {
    // Sized as on the game screen: squares from the width in portrait, from the height in
    // landscape, and the controls in the space left, three buttons a row.
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // Integer division in dp, so any leftover width or height stays empty.
    val cellSize = if (isPortrait) configuration.screenWidthDp / gridViewModel.colNo
        else configuration.screenHeightDp / gridViewModel.rowNo
    val boardSide = cellSize * gridViewModel.rowNo
    // The same square size in pixels, used for the drag thresholds.
    val cellSizePx = with(LocalDensity.current) { cellSize.dp.toPx() }
    // Four rows share the height: two rows of buttons, Done, and the status. For example, in
    // portrait on a 360 x 640 dp screen with a 10 x 10 grid, squares are 36 dp and the board is
    // 360 dp. Each button is then 120 dp wide and (640 - 360) / 4 = 70 dp high.
    val buttonHeight = if (isPortrait) (configuration.screenHeightDp - boardSide) / 4 else configuration.screenHeightDp / 4
    val buttonWidth = if (isPortrait) configuration.screenWidthDp / 3 else (configuration.screenWidthDp - boardSide) / 3
    val buttonModifier = Modifier.size(buttonWidth.dp, buttonHeight.dp)

    val board = @Composable {
        GameBoardSinglePlayer(
            rows = gridViewModel.rowNo,
            cols = gridViewModel.colNo,
            modifier = Modifier
                .size(boardSide.dp)
                .then(if (editable) swipes(cellSizePx) else Modifier)
        ) {
            // Draws squares indexed 0 to 99. A tap on one selects the plane covering it, and does
            // nothing while editable is false.
            repeat(100) { i ->
                BoardSquareBoardEditing(i, cellSize, cellSizePx, gridViewModel) { if (editable) gridViewModel.selectPlane(it) }
            }
        }
    }

    val buttons = @Composable {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Row {
                // The top row holds rotate, up and reset, and the second row holds left, down and
                // right, so up sits above down.
                OneLineGameButton(stringResource(R.string.rotate_button), gridViewModel, buttonModifier, editable) { it.rotatePlane() }
                OneLineGameButton(stringResource(R.string.up_button), gridViewModel, buttonModifier, editable) { it.movePlaneUp() }
                TwoLineGameButton(stringResource(R.string.reset_board1), stringResource(R.string.reset_board2),
                    gridViewModel, buttonModifier, editable) { it.resetPlanes() }
            }
            Row {
                OneLineGameButton(stringResource(R.string.left_button), gridViewModel, buttonModifier, editable) { it.movePlaneLeft() }
                OneLineGameButton(stringResource(R.string.down_button), gridViewModel, buttonModifier, editable) { it.movePlaneDown() }
                OneLineGameButton(stringResource(R.string.right_button), gridViewModel, buttonModifier, editable) { it.movePlaneRight() }
            }
            // Done runs the caller's action, which decides what a finished layout leads to.
            OneLineGameButton(stringResource(R.string.done_button), gridViewModel, buttonModifier, editable, done)
            status(buttonModifier)
        }
    }

    // Portrait stacks the controls under the board; landscape puts them to its right.
    if (isPortrait) Column { board(); buttons() } else Row { board(); buttons() }
}
