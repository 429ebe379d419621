/*
 * Draws the single-player game screen: a board of squares indexed 0 to 99 plus buttons and
 * per-side stats, stacked in a column in portrait and placed side by side in any other
 * orientation. A tap on a square of the computer board sends the guess to planeRound and records
 * the result on the computer grid model. It then copies the computer's latest guess onto the
 * player grid model, and either ends the round and goes to the not-started screen or refreshes the
 * stats view model. A saveable flag picks which grid model is drawn and whose stats are shown, and
 * the toggle button flips it.
 */
package com.solnolia.android.screens.singleplayergame

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solnolia.android.R
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import com.solnolia.singleplayerengine.Type

/**
 * Every composition writes the title, the screen name and a hidden-popup flag into the three
 * caller-owned states, so whatever observes them changes as soon as this screen is composed. The
 * modifier parameter is never read. planeRound must already hold a round that accepts guesses,
 * because each tap on the computer board calls straight into it.
 */
@Composable
fun GameScreenSinglePlayer(@Suppress("UNUSED_PARAMETER")
                         modifier: Modifier,
                         currentTitleState: MutableState<String>,
                         currentScreenState: MutableState<String>,
                         showPopupState: MutableState<Boolean>,
                         navController: NavController,
                         planeRound: SinglePlayerRoundInterface,
                         playerGridViewModel: PlayerGridViewModelSinglePlayer,
                         computerGridViewModel: ComputerGridViewModelSinglePlayer,
                         gameStatsViewModelSinglePlayer: GameStatsViewModelSinglePlayer) {

    // Set current title state
    currentTitleState.value = stringResource(id = R.string.game)

    // Set current screen state
    currentScreenState.value = "SinglePlayerGame"

    // Hide popups
    showPopupState.value = false

    // Calculate layout sizes
    val configuration = LocalConfiguration.current
    // Both values are whole dp numbers, so all the layout arithmetic below uses integer division
    // and drops remainders.
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    // In portrait a cell is the screen width split across the columns, for example 411 / 10 = 41
    // dp, and the remainder is lost.
    var cellSize = (screenWidthDp / playerGridViewModel.colNo)
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // In landscape the height limits the board, so a 411 dp tall screen with 10 rows gives 41
        // dp per cell.
        cellSize = (screenHeightDp / playerGridViewModel.rowNo)
    // The board side is cells times rowNo and is used for both width and height, so 41 * 10 gives
    // a 410 dp square.
    val boardSide = (cellSize * playerGridViewModel.rowNo)
    // The same cell size in pixels at the current density, for example 41 dp at density 2.625 is
    // about 107.6 px, passed to each square for drawing.
    val cellSizePx = with(LocalDensity.current) { cellSize.dp.toPx() }
    // In portrait the height left under the board is split into four, for example (860 - 410) / 4
    // = 112 dp. In landscape it is a quarter of the whole height.
    val buttonHeight = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        (screenHeightDp / 4)
    else
        (screenHeightDp - boardSide) / 4
    // In landscape the width left beside the board is split into three, for example (891 - 410) /
    // 3 = 160 dp. In portrait the full width is split into three.
    val buttonWidth = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        (screenWidthDp - boardSide) / 3
    else
        (screenWidthDp) / 3

    // Show player or computer board
    val showPlayerBoardState = rememberSaveable { mutableStateOf(false) } // Default shows the computer board.
    // Both grid models are used only through members they share here (rowNo, colNo, isComputer,
    // addGuess), so the rest of the screen works on whichever is shown.
    val boardModel = if (showPlayerBoardState.value) playerGridViewModel else computerGridViewModel
    // The toggle's label names the other board, since pressing it switches to that one.
    val viewBoardTextField1 = if (showPlayerBoardState.value)
        stringResource(R.string.view_computer_board1)
    else
        stringResource(R.string.view_player_board1)
    val viewBoardTextField2 = if (showPlayerBoardState.value)
        stringResource(R.string.view_computer_board2)
    else
        stringResource(R.string.view_player_board2)

    // The stats heading follows the shown board: computer stats beside the computer board, player
    // stats beside the player board.
    val statsTitle = if (!showPlayerBoardState.value)
        stringResource(R.string.computer_stats)
    else
        stringResource(R.string.player_stats)

    val gameStats = gameStatsViewModelSinglePlayer

    // Only portrait takes this branch, and every other orientation value, including undefined,
    // gets the landscape layout. The cell size above, though, falls back to the width-based value
    // for anything that is not landscape.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // In portrait layout, the board is drawn on the screen then
        // the various buttons and stats
        Column {
            // Game Board
            GameBoardSinglePlayer(
                rows = boardModel.rowNo,
                cols = boardModel.colNo,
                modifier = Modifier
                    .width(boardSide.dp)
                    .height(boardSide.dp)) {

                // Squares are indexed 0 to 99 whatever rowNo and colNo hold. Each square gets its
                // index and a click handler that captures that index.
                for (i in 0..99) {
                    BoardSquareGame(i, cellSize, cellSizePx, boardModel, {

                        // Only the computer board takes guesses, so taps on the player board do
                        // nothing.
                        if (boardModel.isComputer) {
                            // The square index gives the row and column of the guess
                            val row = i / boardModel.colNo
                            // The index is read row-major, so square 37 with colNo 10 is row 3,
                            // column 7.
                            val col = i % boardModel.colNo
                            Log.d("Planes", "Guess at " + row + " and " + col)
                            // A square already guessed is ignored. This stops a repeat tap from
                            // adding a second mark or moving the round on again.
                            if (planeRound.playerGuessAlreadyMade(row, col)){
                                // do nothing.
                            } else {
                                // The result getters read below describe this guess, so they must
                                // be called after it.
                                planeRound.playerGuess(row, col)
                                // GuessPoint takes the column first and the row second, the
                                // opposite of the order used for the planeRound calls.
                                boardModel.addGuess(
                                    GuessPoint(
                                        col,
                                        row,
                                        planeRound.playerGuess_GuessResult()
                                    )
                                )
                                // When this guess kills a plane and showPlaneAfterKill is on, each
                                // point in showPlaneAfterKillGuess is added to the computer board
                                // as well. A null entry there would throw at the !! operator.
                                if (planeRound.playerGuess_GuessResult() == Type.Dead && planeRound.showPlaneAfterKill) {
                                    planeRound.showPlaneAfterKillGuess.forEach { planePoint -> boardModel.addGuess(planePoint!!) }
                                }

                                // Add computer's guess.
                                val lastComputerGuess = planeRound.lastComputerGuess
                                // The computer's latest guess is null when there is none yet.
                                // Otherwise it goes onto the player grid even while the computer
                                // board is on screen.
                                if (lastComputerGuess != null)
                                    playerGridViewModel.addGuess(lastComputerGuess)

                                // At round end the first argument is the negation of the
                                // player-winner flag and the second is the draw flag. The stats
                                // are reset before leaving, and the back stack is popped before
                                // navigating, so this game screen is not left under the
                                // not-started screen.
                                if (planeRound.playerGuess_RoundEnds()) {
                                    planeRound.roundEnds(
                                        !planeRound.playerGuess_IsPlayerWinner(),
                                        planeRound.playerGuess_IsDraw()
                                    )
                                    gameStats.resetRoundStats() // Reset stats in view model
                                    // ... then navigate back to game not started screen.
                                    navController.popBackStack()
                                    navController.navigate("SinglePlayerGameNotStarted")
                                } else {
                                    // While the round goes on, the stats view model is refreshed
                                    // from the round so the counters and highlights match the
                                    // guess just made.
                                    gameStats.updateFromPlaneRound()
                                }
                            }
                        } // Computer board
                    })
                }
            }

            // Buttons and value fields.
            val lastRoundMove = if(showPlayerBoardState.value) gameStats.lastPlayerMove else gameStats.lastComputerMove

            // Buttons 1 to 3
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.height(screenHeightDp.dp - boardSide.dp)) {

                // The top row is half a button tall: a spacer one button wide, then the stats
                // heading.
                Row (horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.height(buttonHeight.dp/2).fillMaxWidth()){
                    // Button 1
                    Spacer(
                        modifier = Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp / 2) // Height is dictated by buttonHeight
                    )
                    // The heading is drawn with the button composable but has an empty click
                    // handler, so it acts as a label. Its height is a full button inside a row
                    // half that tall.
                    OneLineGameButton(statsTitle,
                        boardModel,
                        Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp),
                        true,
                        {})
                }

                // The middle row holds the board toggle and, beside it, the moves and misses
                // counters.
                Row (horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.height(buttonHeight.dp).fillMaxWidth()){
                    // Button 1
                    TwoLineGameButton(viewBoardTextField1,
                        viewBoardTextField2,
                        boardModel,
                        Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp),
                        true,
                        { showPlayerBoardState.value = !showPlayerBoardState.value })

                    // Each counter pairs a label three quarters of a button wide with a value
                    // field one quarter wide, so the pair fills one button width, for example 137
                    // dp gives about 102.75 dp plus 34.25 dp.
                    Column { // Button 2 in two rows: Button and value field.
                        Row { // First Row: Moves
                            OneLineGameButton(stringResource(R.string.general_moves),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // The moves count is never highlighted, unlike the three result
                            // counters.
                            StatsValueField(value = if(showPlayerBoardState.value) gameStats.playerMoves else gameStats.computerMoves,
                                enabled = true,
                                modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = false)
                        }
                        Row { // Second row: Missed
                            OneLineGameButton(stringResource(R.string.general_misses),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // Misses are highlighted only when the shown side's last move was a
                            // miss and the count is above zero. Hits and dead below use the same
                            // rule with their own result type.
                            val misses = if(showPlayerBoardState.value) gameStats.playerMisses else gameStats.computerMisses
                            StatsValueField(value = misses,
                                enabled = true,                                    modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = (lastRoundMove == Type.Miss) && (misses > 0))
                        }
                    }
                }

                // The bottom row holds the cancel button and, beside it, the hits and dead
                // counters.
                Row (horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.height(buttonHeight.dp).fillMaxWidth()){
                    // Button 3
                    OneLineGameButton(stringResource(R.string.cancel),
                        boardModel,
                        Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp),
                        true,
                        {
                            // The round is cancelled before leaving, so the not-started screen
                            // sees no round in progress, and the stats are reset as at round end.
                            planeRound.cancelRound()
                            gameStats.resetRoundStats()
                            navController.popBackStack()
                            navController.navigate("SinglePlayerGameNotStarted")
                        }
                    )

                    // Stats 2 to 4
                    Column(verticalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxHeight()) {
                        Row { // Stats 2 in two rows: Button and value field.
                            // First Row: Hits
                            OneLineGameButton(stringResource(R.string.general_hits),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // The hits value comes from the player or the computer side, chosen by
                            // the same flag that picks the board.
                            val hits = if(showPlayerBoardState.value) gameStats.playerHits else gameStats.computerHits
                            StatsValueField(value = hits,
                                enabled = true,
                                modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = (lastRoundMove == Type.Hit) && (hits > 0))
                        }
                        Row { // Second row: Deads
                            OneLineGameButton(stringResource(R.string.general_dead),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // The dead count uses the same per-side choice, highlighted only after
                            // a kill by the shown side.
                            val dead = if(showPlayerBoardState.value) gameStats.playerDead else gameStats.computerDead
                            StatsValueField(value = dead,
                                enabled = true,                                    modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = (lastRoundMove == Type.Dead) && (dead > 0))
                        }
                    }
                }
            }
        }
    } else {
        // In landscape layout, the game board is drawn first, followed
        // in a row by the columns of buttons
        Row {
            // Game Board
            GameBoardSinglePlayer(
                rows = boardModel.rowNo,
                cols = boardModel.colNo,
                modifier = Modifier
                    .width(boardSide.dp)
                    .height(boardSide.dp)) {

                // The landscape board repeats the portrait click handler line for line, so any
                // change to guessing must be made in both branches.
                for (i in 0..99) {
                    BoardSquareGame(i, cellSize, cellSizePx, boardModel, {

                        // As in portrait, only the computer board accepts guesses.
                        if (boardModel.isComputer) {
                            // The square index gives the row and column of the guess
                            val row = i / boardModel.colNo
                            // Row-major again: index 37 with colNo 10 gives row 3, column 7.
                            val col = i % boardModel.colNo
                            Log.d("Planes", "Guess at " + row + " and " + col)
                            // A square already guessed is ignored, so repeat taps add nothing.
                            if (planeRound.playerGuessAlreadyMade(row, col)){
                                // do nothing.
                            } else {
                                // The result getters that follow describe this guess and must be
                                // read after this call.
                                planeRound.playerGuess(row, col)
                                // Column first, then row, as GuessPoint expects.
                                boardModel.addGuess(
                                    GuessPoint(
                                        col,
                                        row,
                                        planeRound.playerGuess_GuessResult()
                                    )
                                )
                                // A kill with showPlaneAfterKill on also adds each point of the
                                // killed plane to the computer board.
                                if (planeRound.playerGuess_GuessResult() == Type.Dead && planeRound.showPlaneAfterKill) {
                                    planeRound.showPlaneAfterKillGuess.forEach { planePoint -> boardModel.addGuess(planePoint!!) }
                                }

                                // Add computer's guess.
                                val lastComputerGuess = planeRound.lastComputerGuess
                                // A null computer guess is skipped. Otherwise it is marked on the
                                // player grid.
                                if (lastComputerGuess != null)
                                    playerGridViewModel.addGuess(lastComputerGuess)

                                // The computer-won flag is the negation of the player-winner flag.
                                // The stats are reset, then the back stack is popped, then the
                                // not-started screen is opened.
                                if (planeRound.playerGuess_RoundEnds()) {
                                    planeRound.roundEnds(
                                        !planeRound.playerGuess_IsPlayerWinner(),
                                        planeRound.playerGuess_IsDraw()
                                    )
                                    gameStats.resetRoundStats() // Reset stats in view model
                                    // ... then navigate back to game not started screen.
                                    navController.popBackStack()
                                    navController.navigate("SinglePlayerGameNotStarted")
                                } else {
                                    // While the round goes on, the stats view model is refreshed
                                    // so the counters and highlights follow the guess.
                                    gameStats.updateFromPlaneRound()
                                }
                            }
                        } })
                }
            }

            // The last move of the shown side decides which of the three result counters is
            // highlighted.
            val lastRoundMove = if(showPlayerBoardState.value) gameStats.lastPlayerMove else gameStats.lastComputerMove

            // Buttons and stats in two columns
            Row(horizontalArrangement = Arrangement.Center,
                modifier = Modifier.fillMaxWidth()) {
                // Column B1 Buttons
                Column (verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .height(boardSide.dp)
                        .width(buttonWidth.dp)) {
                    // A half-height spacer opens the button column, matching the half-height stats
                    // heading in the column beside it.
                    Spacer(modifier = Modifier.width(buttonWidth.dp).height(buttonHeight.dp/ 2))
                    // Pressing the toggle flips the saved flag, which swaps the board, the labels
                    // and every stats value on the next composition.
                    TwoLineGameButton(viewBoardTextField1,
                        viewBoardTextField2,
                        boardModel,
                        Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp),
                        true,
                        { showPlayerBoardState.value = !showPlayerBoardState.value })
                    // Button 3
                    OneLineGameButton(stringResource(R.string.cancel),
                        boardModel,
                        Modifier
                            .width(buttonWidth.dp)
                            .height(buttonHeight.dp),
                        true,
                        {
                            // Cancel runs in the same order as in portrait: cancel the round,
                            // reset the stats, pop this screen, then open the not-started screen.
                            planeRound.cancelRound()
                            gameStats.resetRoundStats()
                            navController.popBackStack()
                            navController.navigate("SinglePlayerGameNotStarted")
                        }
                    )
                }

                // Column B2
                Column(verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .height(boardSide.dp)
                        .width(buttonWidth.dp)) {
                    // Stats button
                    OneLineGameButton(statsTitle,
                            boardModel,
                            Modifier
                                .width(buttonWidth.dp)
                                .height(buttonHeight.dp / 2),
                            true,
                            {}
                        )
                    // Column B2 Stats
                    Column { // Button 2 in two rows: Button and value field.
                        // Label and value split one button width three quarters to one quarter, as
                        // in portrait.
                        Row { // First Row: Moves
                            OneLineGameButton(stringResource(R.string.general_moves),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )

                            // The moves count is shown for the selected side and never
                            // highlighted.
                            StatsValueField(value = if(showPlayerBoardState.value) gameStats.playerMoves else gameStats.computerMoves,
                                enabled = true,
                                modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = false)
                        }
                        Row { // Second row: Missed
                            OneLineGameButton(stringResource(R.string.general_misses),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // Misses are highlighted only after a miss by the shown side and when
                            // the count is above zero.
                            val misses = if(showPlayerBoardState.value) gameStats.playerMisses else gameStats.computerMisses
                            StatsValueField(value = misses,
                                enabled = true,                                    modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = lastRoundMove == Type.Miss && misses > 0)
                        }
                    }

                    // Column B3 Stats
                    Column { // Stats 2 in two rows: Button and value field.
                        // First Row: Hits
                        Row {
                            OneLineGameButton(stringResource(R.string.general_hits),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // Hits are highlighted only after a hit by the shown side and when the
                            // count is above zero.
                            val hits = if(showPlayerBoardState.value) gameStats.playerHits else gameStats.computerHits
                            StatsValueField(value = hits,
                                enabled = true,
                                modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = (lastRoundMove == Type.Hit) && (hits > 0))
                        }
                        Row { // Second row: Deads
                            OneLineGameButton(stringResource(R.string.general_dead),
                                boardModel,
                                Modifier
                                    .width(buttonWidth.dp * 3/4)
                                    .height(buttonHeight.dp / 2),
                                true,
                                {}
                            )
                            // The dead count is highlighted only after a kill by the shown side
                            // and when the count is above zero.
                            val dead = if(showPlayerBoardState.value) gameStats.playerDead else gameStats.computerDead
                            StatsValueField(value = dead,
                                enabled = true,                                    modifier = Modifier
                                    .width(buttonWidth.dp / 4)
                                    .height(buttonHeight.dp / 2),
                                highlight = (lastRoundMove == Type.Dead) && (dead > 0)
                            )
                        }
                    }
                }
            }
        }
    }
}
