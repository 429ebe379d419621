/*
 * Plays one multiplayer round. It starts the move exchange, shows either the opponent's or the
 * player's board with the matching counts, and replaces itself with MultiplayerGameNotStarted once
 * roundOver is set. Taps become guesses only while the opponent's board is shown. The opponent's
 * guesses arrive through exchangeMoves, and each new opponentMoves value reloads the player's
 * board and the stats. Square and button sizes come from the screen configuration. The same board
 * and controls are stacked in a column in portrait and a row in landscape.
 */
package com.solnolia.android.screens.multiplayergame

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.singleplayergame.BoardSquareGame
import com.solnolia.android.screens.singleplayergame.GameBoardSinglePlayer
import com.solnolia.android.screens.singleplayergame.OneLineGameButton
import com.solnolia.android.screens.singleplayergame.PlaneGridViewModel
import com.solnolia.android.screens.singleplayergame.StatsValueField
import com.solnolia.android.screens.singleplayergame.TwoLineGameButton
import com.solnolia.singleplayerengine.Type

/**
 * The round against the opponent: taps on the opponent's board are guesses, the opponent's come
 * from the server onto the player's board, and the stats follow the board shown, as in single
 * player. When the round is over, the not-started screen shows its result.
 */
@Composable
fun GameScreenMultiPlayer(
    @Suppress("UNUSED_PARAMETER")
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    playerGridViewModel: PlayerGridViewModelMultiPlayer,
    computerGridViewModel: ComputerGridViewModelMultiPlayer,
    gameStatsViewModel: GameStatsViewModelMultiPlayer
) {
    currentTitleState.value = stringResource(R.string.game)
    currentScreenState.value = "MultiplayerGame"
    showPopupState.value = false

    // Keyed on Unit, so it runs once when the screen enters composition; exchangeMoves itself
    // refuses to start a second loop.
    LaunchedEffect(Unit) { computerGridViewModel.exchangeMoves() }
    // Runs on entry and for each new opponent guess count, so the player's board and stats follow
    // the moves that the background loop applies.
    LaunchedEffect(computerGridViewModel.opponentMoves) {
        playerGridViewModel.updateGuessesFromPlaneRound()
        gameStatsViewModel.updateFromPlaneRound()
    }
    // The effect enters composition only once roundOver is true. Round stats are reset before
    // navigating, and popBackStack keeps the game screen off the back stack.
    if (computerGridViewModel.roundOver) LaunchedEffect(Unit) {
        gameStatsViewModel.resetRoundStats()
        navController.popBackStack()
        navController.navigate("MultiplayerGameNotStarted")
    }

    // Sized as the other game screens: squares from the width in portrait, from the height in
    // landscape, the controls in the space left.
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // The division is on integer dp. For example, a 411 dp wide portrait screen with 10 columns
    // gives 41 dp squares and a 410 dp board side. Landscape divides the height by the rows
    // instead.
    val cellSize = if (isPortrait) configuration.screenWidthDp / playerGridViewModel.colNo
        else configuration.screenHeightDp / playerGridViewModel.rowNo
    val boardSide = cellSize * playerGridViewModel.rowNo
    val cellSizePx = with(LocalDensity.current) { cellSize.dp.toPx() }
    // In portrait, four button rows share the height under the board: (891 - 410) / 4 = 120 dp. In
    // landscape they take a quarter of the full height, and three buttons share the width beside
    // the board.
    val buttonHeight = if (isPortrait) (configuration.screenHeightDp - boardSide) / 4 else configuration.screenHeightDp / 4
    val buttonWidth = if (isPortrait) configuration.screenWidthDp / 3 else (configuration.screenWidthDp - boardSide) / 3

    // The opponent's board first; the flag set shows the player's.
    val isPlayerBoardVisible = rememberSaveable { mutableStateOf(false) }
    // rememberSaveable keeps the chosen board across rotation. boardModel is handed to both the
    // squares and the buttons.
    val boardModel: PlaneGridViewModel = if (isPlayerBoardVisible.value) playerGridViewModel else computerGridViewModel

    val board = @Composable {
        GameBoardSinglePlayer(boardModel.rowNo, boardModel.colNo, Modifier.size(boardSide.dp)) {
            repeat(100) { i ->
                BoardSquareGame(i, cellSize, cellSizePx, boardModel) {
                    if (boardModel.isComputer) {
                        // Square i maps to row i / colNo and column i % colNo; with 10 columns,
                        // square 37 is row 3, column 7.
                        computerGridViewModel.playerGuess(i / boardModel.colNo, i % boardModel.colNo)
                        // Stats are refreshed here because a player guess does not change
                        // opponentMoves, which drives the other refresh.
                        gameStatsViewModel.updateFromPlaneRound()
                    }
                }
            }
        }
    }

    // As in single player, the opponent's counts show with its board, and a count is highlighted
    // when the last move was of its type and it is above zero.
    val stats = gameStatsViewModel
    val opponent = !isPlayerBoardVisible.value
    // The last move is taken from the same side as the counts, so the highlight matches the board
    // shown.
    val lastMove = if (opponent) stats.getLastComputerMove() else stats.getLastPlayerMove()
    // Each entry holds the label, the count for the board shown and the move type that highlights
    // it. Moves carries null as its type.
    val counts = listOf(
        Triple(R.string.general_moves, if (opponent) stats.getComputerMoves() else stats.getPlayerMoves(), null),
        Triple(R.string.general_misses, if (opponent) stats.getComputerMisses() else stats.getPlayerMisses(), Type.Miss),
        Triple(R.string.general_hits, if (opponent) stats.getComputerHits() else stats.getPlayerHits(), Type.Hit),
        Triple(R.string.general_dead, if (opponent) stats.getComputerDead() else stats.getPlayerDead(), Type.Dead)
    )

    val controls = @Composable {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Row {
                // The flag flips the board drawn and, through opponent, the labels, the counts and
                // this button's own text.
                TwoLineGameButton(
                    stringResource(if (opponent) R.string.view_player_board1 else R.string.view_opponent_board1),
                    stringResource(if (opponent) R.string.view_player_board2 else R.string.view_opponent_board2),
                    boardModel, Modifier.size(buttonWidth.dp, buttonHeight.dp), true
                ) { isPlayerBoardVisible.value = !isPlayerBoardVisible.value }
                OneLineGameButton(stringResource(R.string.cancel), boardModel, Modifier.size(buttonWidth.dp, buttonHeight.dp), true) {
                    // The round ends only after the server answers; roundOver then moves this
                    // screen on.
                    computerGridViewModel.cancelRound()
                }
            }
            // The header and label buttons have empty click handlers, so they serve only as styled
            // labels.
            OneLineGameButton(
                stringResource(if (opponent) R.string.opponent_stats else R.string.player_stats),
                boardModel, Modifier.size(buttonWidth.dp, buttonHeight.dp / 2), true
            ) {}
            for ((label, value, type) in counts) Row {
                OneLineGameButton(stringResource(label), boardModel, Modifier.size(buttonWidth.dp * 3 / 4, buttonHeight.dp / 2), true) {}
                // Highlighted only when lastMove equals this entry's type and the count is above
                // zero. For example, a last move of Hit with 2 hits highlights the hits value.
                StatsValueField(value, true, Modifier.size(buttonWidth.dp / 4, buttonHeight.dp / 2), lastMove == type && value > 0)
            }
            // Shown once the player has no guess left, until opponent moves make one possible
            // again.
            if (computerGridViewModel.waitingForMoves) Text(stringResource(R.string.waiting_for_moves))
            computerGridViewModel.error?.let { Text(it, color = Color.Red) }
        }
    }

    // The same two composables are used in both orientations, so only their arrangement differs.
    if (isPortrait) Column { board(); controls() } else Row { board(); controls() }
}
