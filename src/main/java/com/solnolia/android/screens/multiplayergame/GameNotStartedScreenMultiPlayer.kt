/*
 * Draws the multiplayer screen shown between rounds: one board, a button that switches between the
 * player's and the opponent's board, a start-new-round button, and boxes for the round outcome and
 * the win and draw tallies. All sizes come from the screen's dp dimensions and orientation.
 * Portrait stacks the controls below the board, and landscape places them to its right. A saveable
 * boolean chooses which grid view model feeds the board and every button. When the computer
 * model's startNewRound property is true during composition, the screen re-initialises the round,
 * resets both grid models and replaces itself with the board-editing route.
 */
package com.solnolia.android.screens.multiplayergame

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.android.screens.singleplayergame.BoardSquareGameNotStarted
import com.solnolia.android.screens.singleplayergame.GameBoardSinglePlayer
import com.solnolia.android.screens.singleplayergame.OneLineGameButton
import com.solnolia.android.screens.singleplayergame.PlaneGridViewModel
import com.solnolia.android.screens.singleplayergame.StatsValueField
import com.solnolia.android.screens.singleplayergame.TwoLineGameButton
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import com.solnolia.singleplayerengine.RoundEndStatus

@Composable
fun GameNotStartedScreenMultiPlayer(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    planeRound: MultiPlayerRoundInterface,
    playerGridViewModel: PlayerGridViewModelMultiPlayer,
    computerGridViewModel: ComputerGridViewModelMultiPlayer
) {

    // These shared states are written on every composition, so the title, screen name and hidden
    // popup are reasserted whenever this screen redraws.
    currentTitleState.value = stringResource(R.string.game)
    // This route-like string is how readers of currentScreenState know this screen is active.
    currentScreenState.value = "MultiplayerGameNotStarted"
    showPopupState.value = false

    val configuration = LocalConfiguration.current

    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    // Integer division gives whole-dp cells. For example, a 411 dp width with colNo 10 gives 41 dp
    // cells and leaves 1 dp unused.
    val smallestCellSize = screenWidth / playerGridViewModel.colNo

    // In landscape the height limits the board, so the cell size comes from the height instead.
    // For example, a 411 dp height with rowNo 10 gives 41 dp cells.
    val cellSize: Int = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        screenHeight / playerGridViewModel.rowNo
    } else {
        smallestCellSize
    }

    // boardSize is used below as both the width and the height of the board, so the board is laid
    // out as a square of rowNo cells per side.
    val boardSize = cellSize * playerGridViewModel.rowNo
    val density = LocalDensity.current
    // The same cell size is converted to pixels for the squares, which receive both the dp and the
    // px values.
    val cellSizePx: Float = with(density) { cellSize.dp.toPx() }

    // Define widths and heights in terms of the screen size
    val spareHeight = screenHeight - boardSize

    // In portrait, the height left under the board is split into quarters, and the two button rows
    // take one quarter each. For example, an 800 dp height with a 410 dp board leaves 390, so each
    // row is 97 dp. In landscape, a quarter of the full height is used.
    val buttonHeight: Int = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        screenHeight / 4
    } else {
        spareHeight / 4
    }

    // buttonWidth only serves as the portrait sideWidth, a third of the screen width.
    val buttonWidth = screenWidth / 3


    // In landscape, the width beside the board is split into thirds. For example, 891 dp wide
    // minus a 410 dp board is 481, so sideWidth is 160. The two control columns then take 2/3 and
    // 4/3 of that, about 107 and 213 dp. In portrait, each control row spans 2/3 + 4/3 = 2
    // sideWidths, two thirds of the screen, centred.
    val sideWidth: Int = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        (screenWidth - boardSize) / 3
    } else {
        buttonWidth
    }

    // rememberSaveable keeps the choice across configuration changes such as rotation. It starts
    // false, so the opponent's (computer) board is shown first.
    val isPlayerBoardVisible = rememberSaveable { mutableStateOf(false) }

    // This one model is passed to the board and to every button and field below, so toggling the
    // flag switches all of them together.
    val planeGridViewModel: PlaneGridViewModel =
        if (isPlayerBoardVisible.value) playerGridViewModel else computerGridViewModel

    // The label names the board the button will switch to, which is the one not currently shown.
    val buttonText1 = stringResource(
        if (isPlayerBoardVisible.value) R.string.view_opponent_board1
        else R.string.view_player_board1
    )
    val buttonText2 = stringResource(
        if (isPlayerBoardVisible.value) R.string.view_opponent_board2
        else R.string.view_player_board2
    )
    // This check runs in the composable body, so it fires on the first composition after the flag
    // turns true. The round must be re-initialised before both models reset from it. Popping the
    // back stack before navigating replaces this screen, so Back does not return to the finished
    // round.
    if (computerGridViewModel.startNewRound) {
        planeRound.initRound()
        playerGridViewModel.resetFromPlaneRound()
        computerGridViewModel.resetFromPlaneRound()
        computerGridViewModel.resetState()
        playerGridViewModel.resetState()
        navController.popBackStack()
        navController.navigate("MultiplayerBoardEditing")
    }
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column {
            GameBoardSinglePlayer(
                planeGridViewModel.rowNo,
                planeGridViewModel.colNo,
                Modifier
                    .width(boardSize.dp)
                    .height(boardSize.dp)
            ) {
                // Exactly 100 squares are emitted, indices 0 to 99, each drawn from the currently
                // selected model.
                for (idx in 0..99) {
                    BoardSquareGameNotStarted(
                        idx,
                        cellSize,
                        cellSizePx,
                        planeGridViewModel
                    )
                }
            }

            // The controls area takes whatever height the board leaves and centres its two button
            // rows vertically.
            Column(
                modifier = Modifier
                    .height(screenHeight.dp - boardSize.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier
                        .height(buttonHeight.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    // The left third of the first row is the board toggle. Its height matches the
                    // row, and its width is 2/3 of sideWidth.
                    TwoLineGameButton(
                        buttonText1, buttonText2,
                        planeGridViewModel,
                        Modifier
                            .width(sideWidth.dp * 2 / 3)
                            .height(buttonHeight.dp),
                        true
                    ) {
                        // The player model is refreshed from the round only when switching to the
                        // player's board. Switching back to the opponent's board does no refresh.
                        if (!isPlayerBoardVisible.value) {
                            playerGridViewModel.updateGuessesFromPlaneRound()
                        }
                        isPlayerBoardVisible.value = !isPlayerBoardVisible.value
                    }

                    Column() {
                        // Because this when is used as an expression it must be exhaustive, so
                        // these four branches cover every RoundEndStatus the round can report.
                        val roundEndBoxText = when (planeRound.getRoundEndStatus()) {
                            RoundEndStatus.PlayerWins -> stringResource(R.string.player_winner)
                            RoundEndStatus.ComputerWins -> stringResource(R.string.opponent_winner)
                            RoundEndStatus.Draw -> stringResource(R.string.draw_result)
                            RoundEndStatus.Cancelled -> stringResource(R.string.round_cancelled)
                        }

                        // The button has an empty click handler, so it acts as a half-height label
                        // showing the outcome. Its 4/3 sideWidth equals the label-plus-value rows
                        // beneath it.
                        OneLineGameButton(
                            roundEndBoxText,
                            planeGridViewModel,
                            Modifier
                                .width(sideWidth.dp * 4 / 3)
                                .height(buttonHeight.dp / 2),
                            true,
                        ) {}

                        // A tally row is a sideWidth-wide label plus a sideWidth/3 value field,
                        // adding up to the 4/3 sideWidth of the outcome box.
                        Row(verticalAlignment = Alignment.Top) {
                            val opponentWinsText = stringResource(R.string.opponent_wins)

                            OneLineGameButton(
                                opponentWinsText,
                                planeGridViewModel,
                                Modifier
                                    .width(sideWidth.dp)
                                    .height(buttonHeight.dp / 2),
                                true,
                            ) {}
                            // The opponent-win count is read from the round on each composition.
                            // The trailing false differs from the labels' true flag.
                            StatsValueField(
                                planeRound.stats_NoComputerWins(),
                                enabled = true,
                                Modifier
                                    .width(sideWidth.dp / 3)
                                    .height(buttonHeight.dp / 2),
                                false,
                            )
                        }
                    }
                }

                // The second row pairs the new-round button with the player-win and draw tallies.
                // These two half-height rows fill the button height.
                Row(
                    modifier = Modifier
                        .height(buttonHeight.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {

                    val buttonText3 = stringResource(R.string.start_new_game1)
                    val buttonText4 = stringResource(R.string.start_new_game2)
                    TwoLineGameButton(
                        buttonText3, buttonText4,
                        planeGridViewModel,
                        Modifier
                            .width(sideWidth.dp * 2 / 3)
                            .height(buttonHeight.dp),
                        true
                    ) {
                        // The click only calls into the computer model. The actual reset and
                        // navigation happen on a later composition, through the startNewRound
                        // check near the top.
                        computerGridViewModel.startNewRound()
                    }
                    Column() {
                        Row(verticalAlignment = Alignment.Top) {
                            val playerWinsText = stringResource(R.string.player_wins)

                            OneLineGameButton(
                                playerWinsText,
                                planeGridViewModel,
                                Modifier
                                    .width(sideWidth.dp)
                                    .height(buttonHeight.dp / 2),
                                true,
                            ) {}
                            // The player-win count comes from the round, like the other tallies.
                            StatsValueField(
                                planeRound.stats_NoPlayerWins(),
                                enabled = true,
                                Modifier
                                    .width(sideWidth.dp / 3)
                                    .height(buttonHeight.dp / 2),
                                false,
                            )
                        }
                        Row(verticalAlignment = Alignment.Top) {
                            val drawsText = stringResource(R.string.draws)

                            OneLineGameButton(
                                drawsText,
                                planeGridViewModel,
                                Modifier
                                    .width(sideWidth.dp)
                                    .height(buttonHeight.dp / 2),
                                true,
                            ) {}
                            // The draw count comes from the round and completes the three tallies
                            // shown in portrait.
                            StatsValueField(
                                planeRound.stats_NoDraws(),
                                enabled = true,
                                Modifier
                                    .width(sideWidth.dp / 3)
                                    .height(buttonHeight.dp / 2),
                                false,
                            )
                        }
                    }
                }
            }
        }
    } else {
        // In landscape the board sits at the top left, and the remaining width holds two centred
        // control columns.
        Row(verticalAlignment = Alignment.Top) {
            GameBoardSinglePlayer(
                planeGridViewModel.rowNo,
                planeGridViewModel.colNo,
                Modifier
                    .width(boardSize.dp)
                    .height(boardSize.dp)
            ) {
                for (idx in 0..99) {
                    BoardSquareGameNotStarted(
                        idx,
                        cellSize,
                        cellSizePx,
                        planeGridViewModel
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // The left column is 2/3 sideWidth wide and as tall as the board. It centres the
                // toggle and new-round buttons vertically against the board.
                Column(
                    modifier = Modifier
                        .height(boardSize.dp)
                        .width(sideWidth.dp * 2 / 3),
                    verticalArrangement = Arrangement.Center

                ) {

                    TwoLineGameButton(
                        buttonText1, buttonText2,
                        planeGridViewModel,
                        Modifier
                            .width(sideWidth.dp * 2 / 3)
                            .height(buttonHeight.dp),
                        true
                    ) {
                        // As in portrait, the player model is refreshed only when switching to the
                        // player's board.
                        if (!isPlayerBoardVisible.value) {
                            playerGridViewModel.updateGuessesFromPlaneRound()
                        }
                        isPlayerBoardVisible.value = !isPlayerBoardVisible.value
                    }

                    val buttonText3 = stringResource(R.string.start_new_game1)
                    val buttonText4 = stringResource(R.string.start_new_game2)
                    TwoLineGameButton(
                        buttonText3, buttonText4,
                        planeGridViewModel,
                        Modifier
                            .width(sideWidth.dp * 2 / 3)
                            .height(buttonHeight.dp),
                        true
                    ) {
                        // As in portrait, the new-round work is deferred to the startNewRound
                        // check on a later composition.
                        computerGridViewModel.startNewRound()
                    }
                }

                // The right column is 4/3 sideWidth wide. It holds the outcome box above the three
                // tally rows, centred against the board's height.
                Column(
                    modifier = Modifier
                        .height(boardSize.dp)
                        .width(sideWidth.dp * 4 / 3),
                    verticalArrangement = Arrangement.Center
                ) {

                    // This is the same exhaustive outcome-to-text mapping as in portrait, kept
                    // separate because each layout builds its own tree.
                    val roundEndBoxText = when (planeRound.getRoundEndStatus()) {
                        RoundEndStatus.PlayerWins -> stringResource(R.string.player_winner)
                        RoundEndStatus.ComputerWins -> stringResource(R.string.opponent_winner)
                        RoundEndStatus.Draw -> stringResource(R.string.draw_result)
                        RoundEndStatus.Cancelled -> stringResource(R.string.round_cancelled)
                    }

                    OneLineGameButton(
                        roundEndBoxText,
                        planeGridViewModel,
                        Modifier
                            .width(sideWidth.dp * 4 / 3)
                            .height(buttonHeight.dp / 2),
                        true,
                    ) {}

                    // The opponent-win tally uses the same label and value widths as portrait, so
                    // it lines up under the outcome box.
                    Row(verticalAlignment = Alignment.Top) {
                        val opponentWinsText = stringResource(R.string.opponent_wins)

                        OneLineGameButton(
                            opponentWinsText,
                            planeGridViewModel,
                            Modifier
                                .width(sideWidth.dp)
                                .height(buttonHeight.dp / 2),
                            true,
                        ) {}
                        StatsValueField(
                            planeRound.stats_NoComputerWins(),
                            enabled = true,
                            Modifier
                                .width(sideWidth.dp / 3)
                                .height(buttonHeight.dp / 2),
                            false,
                        )
                    }
                    // In landscape the player-win tally shares this column instead of sitting
                    // beside the new-round button.
                    Row(verticalAlignment = Alignment.Top) {
                        val playerWinsText = stringResource(R.string.player_wins)

                        OneLineGameButton(
                            playerWinsText,
                            planeGridViewModel,
                            Modifier
                                .width(sideWidth.dp)
                                .height(buttonHeight.dp / 2),
                            true,
                        ) {}
                        StatsValueField(
                            planeRound.stats_NoPlayerWins(),
                            enabled = true,
                            Modifier
                                .width(sideWidth.dp / 3)
                                .height(buttonHeight.dp / 2),
                            false,
                        )
                    }
                    // The draw tally closes the column. With the outcome box, the column holds
                    // four half-height rows, about twice buttonHeight.
                    Row(verticalAlignment = Alignment.Top) {
                        val drawsText = stringResource(R.string.draws)

                        OneLineGameButton(
                            drawsText,
                            planeGridViewModel,
                            Modifier
                                .width(sideWidth.dp)
                                .height(buttonHeight.dp / 2),
                            true,
                        ) {}
                        StatsValueField(
                            planeRound.stats_NoDraws(),
                            enabled = true,
                            Modifier
                                .width(sideWidth.dp / 3)
                                .height(buttonHeight.dp / 2),
                            false,
                        )
                    }
                }
            }
        }
    }
}
