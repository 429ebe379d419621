/*
 * Draws the round-result screen for a single-player game: one board, a button that switches which
 * grid the board shows, the round's outcome, the win and draw counts, and a start-new-game button.
 * Every size is worked out from the screen's dp width, height and orientation. Portrait stacks the
 * board above two rows of controls, and other orientations put the board and the controls side by
 * side. A saved boolean picks which grid model feeds the board and the buttons. Starting a new
 * game re-initialises the round, resets both grid models, and then swaps this screen for the
 * board-editing route.
 */
package com.solnolia.android.screens.singleplayergame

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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.singleplayerengine.RoundEndStatus
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface

/**
 * The three MutableState parameters are host-owned state that this screen writes to. planeRound
 * supplies the result and the counters, and the two grid models are the boards it can show.
 */
@Composable
fun GameNotStartedScreenSinglePlayer(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
    navController: NavController,
    planeRound: SinglePlayerRoundInterface,
    playerGridViewModel: PlayerGridViewModelSinglePlayer,
    computerGridViewModel: ComputerGridViewModelSinglePlayer,
) {

    // These writes happen during composition, so each recomposition sets the shared title and
    // screen name again and keeps the popup hidden for as long as this screen is shown.
    currentTitleState.value = stringResource(id = R.string.game)
  currentScreenState.value = "SinglePlayerGameNotStarted"
    showPopupState.value = false

    val configuration: Configuration = LocalConfiguration.current
    val screenWidth  = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp

    // This flag only chooses which screen dimension the square size and the side units come from.
    val isLandscape: Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Integer division fits the board to the shorter dimension. In portrait, a width of 411 with
    // colNo 10 gives 41. In landscape, a height of 411 with rowNo 10 gives 41. Any remainder is
    // left unused at the edge.
    val squareWidth = when (isLandscape) {
        true ->  screenHeight / playerGridViewModel.rowNo
        false -> screenWidth / playerGridViewModel.colNo
    }

    // the board is drawn as a square of rowNo squares per side
    val boardSize = squareWidth * playerGridViewModel.rowNo

    val density: Density = LocalDensity.current
    // The same square width is also converted to pixels with the current density, because the
    // square composables are given both the dp and the pixel value.
    val squareWidthFPixels: Float = with(density) { squareWidth.dp.toPx() }

    // The controls get four height units. In portrait they share what is left below the board, so
    // a height of 891 with a 410 board gives (891 - 410) / 4 = 120. In landscape they share the
    // full height, so a height of 411 gives 102.
    val rightSideHeightUnit = when (isLandscape) {
        true -> screenHeight / 4
        false -> (screenHeight - boardSize) / 4
    }
    // The controls get three width units. In landscape they share what is left beside the board,
    // so a width of 891 with a 410 board gives (891 - 410) / 3 = 160. In portrait they share the
    // full width, so a width of 411 gives 137.
    val rightSideWidthUnit = when (isLandscape) {
        true -> (screenWidth - boardSize) / 3
        false -> screenWidth / 3
    }

    // rememberSaveable keeps the choice across recreation, such as a rotation that switches
    // layouts. It starts false, so the computer's grid is shown first.
    val isPlayerBoardState = rememberSaveable { mutableStateOf(false) }

    // This holds the player's grid while the toggle is on. Every board square and button below
    // draws from whichever grid is selected here.
    val boardModel = when (isPlayerBoardState.value) {
        false -> computerGridViewModel
        true -> playerGridViewModel
    }

    // The toggle's label names the board that is not currently shown. Its text is split into two
    // strings because the button has two lines.
    val buttonName1 = stringResource(
        id = when (isPlayerBoardState.value) {
            true -> R.string.view_computer_board1
            false -> R.string.view_player_board1
        }
    )
    val buttonName2 = stringResource(
        id = when (isPlayerBoardState.value) {
            true -> R.string.view_computer_board2
            false -> R.string.view_player_board2
        }
    )

// Only portrait takes the stacked layout, and every other orientation value falls through to the
// side-by-side branch below.
if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {


    Column(modifier = Modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // The board is a boardSize-by-boardSize square, with its row and column counts taken from
        // the selected grid model. Swapping models therefore redraws the whole board from the
        // other grid.
        GameBoardSinglePlayer(
            rows = boardModel.rowNo, cols = boardModel.colNo,
            modifier = Modifier
                .width(boardSize.dp)
                .height(boardSize.dp)
        )
        {

            // squareNo runs from 0 to 99. Each square gets the same dp and pixel width and the
            // currently selected grid model.
            repeat(100) { squareNo ->
                BoardSquareGameNotStarted(
                    squareNo,
                    squareWidth,
                    squareWidthFPixels,
                    boardModel
                )
            }

        }


        // This column takes all the height below the board and centres its two rows. Each row is
        // one height unit, so together they use two of the four units.
        Column(modifier = Modifier.height((screenHeight - boardSize).dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {

                Row(modifier = Modifier
                    .height(rightSideHeightUnit.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {

                                // The toggle is two-thirds of a width unit wide and one height
                                // unit tall. Flipping the saved flag recomposes the screen with
                                // the other model, the other board and the other label.
                                TwoLineGameButton(
                                    text1 = buttonName1,
                                    text2 = buttonName2,
                                    planeGridViewModel = boardModel,
                                    modifier = Modifier
                                        .width((rightSideWidthUnit * 2f / 3f).dp)
                                        .height(rightSideHeightUnit.dp),
                                    enabled = true,
                                    clickFunction = {
                                        isPlayerBoardState.value = !isPlayerBoardState.value
                                    }
                                )

                                // The toggle takes 2/3 of a unit and the column beside it takes
                                // 4/3, so the row uses two of the three width units. The column's
                                // two half-unit lines add up to the toggle's height.
                                Column {
                                    // This when is used as an expression, so it must cover every
                                    // RoundEndStatus value. A new status value will not compile
                                    // until a string is added for it both here and in the
                                    // landscape branch.
                                    val gameResultText = when (planeRound.roundEndStatus) {
                                        RoundEndStatus.ComputerWins -> stringResource(R.string.computer_winner)
                                        RoundEndStatus.PlayerWins -> stringResource(R.string.player_winner)
                                        RoundEndStatus.Draw -> stringResource(R.string.draw_result)
                                        RoundEndStatus.Cancelled -> stringResource(R.string.round_cancelled)
                                    }

                                    // A one-line button with an empty click handler acts as a text
                                    // label, here showing the outcome across the full 4/3 width.
                                    OneLineGameButton(
                                        text = gameResultText,
                                        planeGridViewModel = boardModel,
                                        modifier = Modifier
                                            .width((rightSideWidthUnit * 4f / 3f).dp)
                                            .height((rightSideHeightUnit / 2f).dp),
                                        enabled = true
                                    ) { }

                                    // Each tally row is a label one unit wide plus a value field a
                                    // third of a unit wide, which matches the 4/3 width of the
                                    // result line above.
                                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                        OneLineGameButton(
                                            text = stringResource(R.string.computer_wins),
                                            planeGridViewModel = boardModel,
                                            modifier = Modifier
                                                .width(rightSideWidthUnit.dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            enabled = true
                                        ) { }
                                        StatsValueField(
                                            value = planeRound.playerGuess_StatNoComputerWins(),
                                            enabled = true,
                                            modifier = Modifier
                                                .width((rightSideWidthUnit / 3f).dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            false
                                        )
                                    }

                                } //end of column

                } // end of row

                // This second row mirrors the first. It holds the start-new-game button on the
                // left, and a column with the remaining two tallies on the right.
                Row(modifier = Modifier
                    .height(rightSideHeightUnit.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {

                                // The round is re-initialised before either grid model is reset,
                                // and both resets finish before any navigation. popBackStack
                                // removes this screen's entry first, so going back from the
                                // editing screen does not come back here.
                                TwoLineGameButton(
                                    text1 = stringResource(R.string.start_new_game1),
                                    text2 = stringResource(R.string.start_new_game2),
                                    planeGridViewModel = boardModel,
                                    modifier = Modifier
                                        .width((rightSideWidthUnit * 2f / 3f).dp)
                                        .height(rightSideHeightUnit.dp),
                                    enabled = true,
                                    clickFunction = {
                                        planeRound.initRound()

                                        playerGridViewModel.resetFromPlaneRound()
                                        computerGridViewModel.resetFromPlaneRound()

                                        navController.popBackStack()
                                        navController.navigate("SinglePlayerBoardEditing")
                                    }
                                )

                                // Two half-unit tally rows fill the same one-unit height as the
                                // start button beside them.
                                Column {


                                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                        OneLineGameButton(
                                            text = stringResource(R.string.player_wins),
                                            planeGridViewModel = boardModel,
                                            modifier = Modifier
                                                .width(rightSideWidthUnit.dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            enabled = true
                                        ) { }
                                        StatsValueField(
                                            value = planeRound.playerGuess_StatNoPlayerWins(),
                                            enabled = true,
                                            modifier = Modifier
                                                .width((rightSideWidthUnit / 3f).dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            false
                                        )
                                    }


                                    // Draw count, sized like the other tally rows.
                                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                        OneLineGameButton(
                                            text = stringResource(R.string.draws),
                                            planeGridViewModel = boardModel,
                                            modifier = Modifier
                                                .width(rightSideWidthUnit.dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            enabled = true
                                        ) { }
                                        StatsValueField(
                                            value = planeRound.playerGuess_StatNoDraws(),
                                            enabled = true,
                                            modifier = Modifier
                                                .width((rightSideWidthUnit / 3f).dp)
                                                .height((rightSideHeightUnit / 2f).dp),
                                            false
                                        )
                                    } // end of row

                                } // end of column
                } // end of row





        } // end of column

    } // end of column

} // end of is portrait


else // is landscape
{

    // In the side-by-side layout the board sits on the left at full square size, and the controls
    // take the space to its right.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,) {

        // The board here is set up the same way as in portrait, but its size comes from the screen
        // height, so it fills the full height.
        GameBoardSinglePlayer(
            rows = boardModel.rowNo, cols = boardModel.colNo,
            modifier = Modifier
                .width(boardSize.dp)
                .height(boardSize.dp)
        )
        {

            // Same square loop as in portrait: numbers 0 to 99, all drawn from the selected model.
            repeat(100) { squareNo ->
                BoardSquareGameNotStarted(
                    squareNo,
                    squareWidth,
                    squareWidthFPixels,
                    boardModel
                )
            }

        }

        // This row fills the width left of the screen and centres two columns. The columns are 2/3
        // and 4/3 of a width unit, so they use two of the three units.
        Row(modifier = Modifier
            .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top,) {

            // The column is as tall as the board and centres the two stacked buttons vertically.
            // Each button is one height unit tall, so together they use half of the board's
            // height.
            Column(modifier = Modifier
                .height(boardSize.dp)
                .width((rightSideWidthUnit * 2f / 3f).dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {


                // This is the same toggle as in portrait. Because the flag is saved, the selected
                // board stays the same when the layout changes.
                TwoLineGameButton(
                    text1 = buttonName1,
                    text2 = buttonName2,
                    planeGridViewModel = boardModel,
                    modifier = Modifier
                        .width((rightSideWidthUnit * 2f / 3f).dp)
                        .height(rightSideHeightUnit.dp),
                    enabled = true,
                    clickFunction = {
                        isPlayerBoardState.value = !isPlayerBoardState.value
                    }
                )

                // This is the same reset and navigation sequence as in portrait, with the same
                // order of steps.
                TwoLineGameButton(
                    text1 = stringResource(R.string.start_new_game1),
                    text2 = stringResource(R.string.start_new_game2),
                    planeGridViewModel = boardModel,
                    modifier = Modifier
                        .width((rightSideWidthUnit * 2f / 3f).dp)
                        .height(rightSideHeightUnit.dp),
                    enabled = true,
                    clickFunction = {
                        planeRound.initRound()

                        playerGridViewModel.resetFromPlaneRound()
                        computerGridViewModel.resetFromPlaneRound()

                        navController.popBackStack()
                        navController.navigate("SinglePlayerBoardEditing")
                    }
                )

            } // end of column

            // This column holds the outcome line and the three tallies. Each is half a height
            // unit, so together they take two units, centred within the board's height.
            Column(modifier = Modifier.height(boardSize.dp).width((rightSideWidthUnit * 4f / 3f).dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // The mapping from RoundEndStatus to text repeats the portrait one, so the two
                // must be kept in step.
                val gameResultText = when (planeRound.roundEndStatus) {
                    RoundEndStatus.ComputerWins -> stringResource(R.string.computer_winner)
                    RoundEndStatus.PlayerWins -> stringResource(R.string.player_winner)
                    RoundEndStatus.Draw -> stringResource(R.string.draw_result)
                    RoundEndStatus.Cancelled -> stringResource(R.string.round_cancelled)
                }

                // This is a label only, since its click lambda is empty. It spans the column's
                // full 4/3-unit width.
                OneLineGameButton(
                    text = gameResultText,
                    planeGridViewModel = boardModel,
                    modifier = Modifier
                        .width((rightSideWidthUnit * 4f / 3f).dp)
                        .height((rightSideHeightUnit / 2f).dp),
                    enabled = true
                ) { }



                // Computer win count. The label is one unit wide and the value field a third of a
                // unit, filling the column's 4/3 width.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    OneLineGameButton(
                        text = stringResource(R.string.computer_wins),
                        planeGridViewModel = boardModel,
                        modifier = Modifier
                            .width(rightSideWidthUnit.dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        enabled = true
                    ) { }
                    StatsValueField(
                        value = planeRound.playerGuess_StatNoComputerWins(),
                        enabled = true,
                        modifier = Modifier
                            .width((rightSideWidthUnit / 3f).dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        false
                    )
                }

                // Player win count, laid out like the row above.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    OneLineGameButton(
                        text = stringResource(R.string.player_wins),
                        planeGridViewModel = boardModel,
                        modifier = Modifier
                            .width(rightSideWidthUnit.dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        enabled = true
                    ) { }
                    StatsValueField(
                        value = planeRound.playerGuess_StatNoPlayerWins(),
                        enabled = true,
                        modifier = Modifier
                            .width((rightSideWidthUnit / 3f).dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        false
                    )
                }


                // Draw count, the last of the three tallies in this column.
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    OneLineGameButton(
                        text = stringResource(R.string.draws),
                        planeGridViewModel = boardModel,
                        modifier = Modifier
                            .width(rightSideWidthUnit.dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        enabled = true
                    ) { }
                    // Like the other tally fields, its value is read from planeRound during
                    // composition. It updates only when this screen recomposes after the counter
                    // has changed.
                    StatsValueField(
                        value = planeRound.playerGuess_StatNoDraws(),
                        enabled = true,
                        modifier = Modifier
                            .width((rightSideWidthUnit / 3f).dp)
                            .height((rightSideHeightUnit / 2f).dp),
                        false
                    )
                }

            } // end of column



        } // end of row



    } // end of row




}




    }
