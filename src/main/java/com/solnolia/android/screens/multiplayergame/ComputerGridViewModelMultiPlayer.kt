/*
 * Drives the opponent's grid in a multiplayer round, on top of PlaneGridViewModel with the
 * computer flag set. playerGuess applies a tap to the shared MultiPlayerRoundInterface.
 * exchangeMoves runs a single polling coroutine. Each pass sends all the player's guesses together
 * with the number of opponent guesses already held, and applies the opponent guesses that come
 * back. The loop ends the round on a server cancel or once the result is known. roundOver,
 * opponentMoves and waitingForMoves are Compose state that the game screen watches, and resetState
 * clears them for the next round.
 */
package com.solnolia.android.screens.multiplayergame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.android.screens.singleplayergame.PlaneGridViewModel
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The opponent's board in a multiplayer game: the player's guesses are made on it, and it carries
 * the round's exchange with the server (moves, result, cancel, new round).
 */
class ComputerGridViewModelMultiPlayer @Inject constructor(
    private val planeRound: MultiPlayerRoundInterface,
    private val repository: PlanesGameRepository
) : PlaneGridViewModel(planeRound, true) {
    /** True once the game has gone on to a new round, until resetState. */
    var startNewRound by mutableStateOf(false)
        private set
    /** The round has ended, its result recorded, or it was cancelled. */
    var roundOver by mutableStateOf(false)
        private set
    /** The number of the opponent's guesses received. */
    var opponentMoves by mutableIntStateOf(0)
        private set
    /** The player has no guess left to make before the opponent's moves come. */
    var waitingForMoves by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    private var movesExchange: Job? = null

    fun startNewRound() {
        viewModelScope.launch {
            val result = repository.startNewRound()
            error = result.e
            // The flag is raised only for a response with data; the error is replaced either way.
            if (result.data != null) startNewRound = true
        }
    }

    /** The player's guess on the square, unless it was made or the player has no more to make. */
    fun playerGuess(row: Int, col: Int) {
        // The checks run in order: a finished round, then no guess left, then a square already
        // guessed. Any of them makes the tap do nothing.
        if (roundOver || !planeRound.playerMayGuess() || planeRound.playerGuessAlreadyMade(row, col)) return
        addGuess(planeRound.playerGuess(row, col))
        // Recomputed after each guess, so the flag turns true with the guess that uses up the
        // player's turn.
        waitingForMoves = !planeRound.playerMayGuess()
    }

    /**
     * From the game screen's start: sends the player's guesses and takes the opponent's until the
     * round is cancelled or its result is known, which is then recorded and told to the server.
     */
    fun exchangeMoves() {
        // At most one exchange runs at a time; a call while one is active returns at once.
        if (movesExchange?.isActive == true) return
        movesExchange = viewModelScope.launch {
            while (!roundOver) {
                // Copied so that the comparison below counts the guesses actually sent, even if
                // the player taps while the request is out.
                val sent = planeRound.grid(true).guesses.toList()
                // Every player guess goes out on each pass, with the number of opponent guesses
                // this side already holds.
                val result = repository.sendMoves(sent, planeRound.grid(false).guesses.size)
                error = result.e
                result.data?.m_Moves?.forEach { planeRound.opponentGuess(it.m_Row, it.m_Col) }
                // A change to this count is what makes the game screen reload the player's board
                // and the stats.
                opponentMoves = planeRound.grid(false).guesses.size
                waitingForMoves = !planeRound.playerMayGuess()
                if (result.data?.m_Cancelled == true) {
                    planeRound.cancelRound()
                    roundOver = true
                } else if (sent.size == planeRound.grid(true).guesses.size && planeRound.playerGuess_RoundEnds()) {
                    // Every guess the result counts has gone out, so the opponent sees the end too.
                    val isPlayerWinner = planeRound.playerGuess_IsPlayerWinner()
                    val isDraw = planeRound.playerGuess_IsDraw()
                    // roundEnds is given the negation of isPlayerWinner together with isDraw, and
                    // the server is then told the result from the player's side.
                    planeRound.roundEnds(!isPlayerWinner, isDraw)
                    repository.sendWinner(isPlayerWinner, isDraw)
                    roundOver = true
                } else {
                    // Only this branch waits 500 ms before another pass; the other two set
                    // roundOver, which ends the loop.
                    delay(POLL_MS)
                }
            }
        }
    }

    /** Cancels the round for both players. */
    fun cancelRound() {
        viewModelScope.launch {
            val result = repository.cancelRound()
            error = result.e
            // The local round is cancelled only when the server accepts, so on failure the round
            // goes on and the error shows.
            if (result.data != null) {
                planeRound.cancelRound()
                roundOver = true
            }
        }
    }

    fun resetState() {
        startNewRound = false
        roundOver = false
        opponentMoves = 0
        waitingForMoves = false
        error = null
    }
}
