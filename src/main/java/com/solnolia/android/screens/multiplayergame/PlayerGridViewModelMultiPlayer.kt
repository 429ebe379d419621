/*
 * Drives the player's own grid in a multiplayer game, on top of PlaneGridViewModel with the
 * computer flag cleared. sendPlanePositions resends the planes every 500 ms until the server
 * answers with the opponent's planes or a cancel. It moves editingState through sending and
 * waiting to received or cancelled, or back to editing when a request fails; the editing screen
 * navigates on those states. sentFor records the session's game and round at sending time, so that
 * isForSessionRound can tell when a later session needs a fresh start.
 */
package com.solnolia.android.screens.multiplayergame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.android.screens.singleplayergame.PlaneGridViewModel
import com.solnolia.multiplayerengine.MultiPlayerRoundInterface
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The player's own board in a multiplayer game: edited, then sent while the opponent's planes are
 * awaited (editingState); during the round it shows the opponent's guesses.
 */
class PlayerGridViewModelMultiPlayer @Inject constructor(
    private val planeRound: MultiPlayerRoundInterface,
    private val repository: PlanesGameRepository
) : PlaneGridViewModel(planeRound, false) {
    var editingState by mutableStateOf(BoardEditingStates.EditPlanePositions)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    // The game round of the session that editingState belongs to.
    private var sentFor = ""

    /**
     * For example, gameId "g1" and roundId "3" give "g1/3".
     */
    private fun sessionRound() = repository.gameId + "/" + repository.roundId

    /** False once the session has gone on to another game or round than the planes were sent for. */
    fun isForSessionRound() = editingState == BoardEditingStates.EditPlanePositions || sentFor == sessionRound()

    /** Sends the own planes, then asks again until the opponent's have come or the round is cancelled. */
    fun sendPlanePositions() {
        editingState = BoardEditingStates.SendOwnPlanePositions
        error = null
        // Recorded before the loop starts, so a change of game or round on the repository shows up
        // in isForSessionRound even during the wait.
        sentFor = sessionRound()
        viewModelScope.launch {
            // The loop also ends when resetState puts the state back to EditPlanePositions.
            while (editingState == BoardEditingStates.SendOwnPlanePositions ||
                editingState == BoardEditingStates.WaitForOpponentPlanePositions) {
                // The same planes are sent on every pass; the answer tells whether the opponent's
                // planes are ready.
                val result = repository.sendPlanePositions(planeRound.grid(false).planes)
                val answer = result.data
                if (answer == null) {
                    error = result.e
                    // A failed request ends the loop and makes the board editable again, with the
                    // error shown.
                    editingState = BoardEditingStates.EditPlanePositions
                } else if (answer.m_Cancelled) {
                    planeRound.cancelRound()
                    editingState = BoardEditingStates.Cancel
                } else if (!answer.m_Planes.isNullOrEmpty()) {
                    // The planes go into the round before the state changes, because the editing
                    // screen rebuilds the opponent grid from the round when it sees the new state.
                    planeRound.setOpponentPlanes(answer.m_Planes.map { it.toPlane() })
                    editingState = BoardEditingStates.OpponentPlanePositionsReceived
                } else {
                    editingState = BoardEditingStates.WaitForOpponentPlanePositions
                    delay(POLL_MS)
                }
            }
        }
    }

    fun resetState() {
        editingState = BoardEditingStates.EditPlanePositions
        error = null
    }

    /** Shows the opponent's guesses that the round has so far. */
    fun updateGuessesFromPlaneRound() = resetFromPlaneRound()
}

/** How often the multiplayer boards ask the server for what the opponent sent, in ms. */
internal const val POLL_MS = 500L
