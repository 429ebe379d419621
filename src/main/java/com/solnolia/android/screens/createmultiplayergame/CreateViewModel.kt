/*
 * Starts or joins a named multiplayer game through the repository, then polls the game status
 * until the repository reports an opponent. Both createGame and connectToGame go through join.
 * join clears the error and the stop flag and runs the call in viewModelScope. On success it
 * records gameName as joinedGame and asks again every 500 ms. resetState raises pollingStop so a
 * running poll ends at its next check, and it clears the session and the shown game.
 */
package com.solnolia.android.screens.createmultiplayergame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.data.DataOrError
import com.solnolia.android.network.game.responses.GameStatusResponse
import com.solnolia.android.repository.PlanesGameRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creating a multiplayer game or connecting to one, then waiting for the opponent. The game joined
 * goes to the repository's session, where the multiplayer boards find it.
 */
class CreateViewModel @Inject constructor(private val repository: PlanesGameRepository) : ViewModel() {
    var gameName by mutableStateOf("")
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    /** The name of the game joined, empty when none. */
    var joinedGame by mutableStateOf("")
        private set
    /** Empty until the opponent has come. */
    var opponentName by mutableStateOf("")
        private set
    /** Ends the wait for the opponent. */
    var pollingStop = false

    /** The logged-in user that the game calls are made as. */
    fun setCredentials(token: String, userId: String, username: String) {
        repository.token = token
        repository.userId = userId
        repository.username = username
    }

    fun randomGameName() {
        // Each of the eight letters is drawn on its own from a to z, for example "qkzpmaeb", so a
        // letter can repeat.
        gameName = (1..8).map { ('a'..'z').random() }.joinToString("")
    }

    fun createGame() = join { repository.createGame(gameName) }

    fun connectToGame() = join { repository.connectToGame(gameName) }

    private fun join(call: suspend () -> DataOrError<GameStatusResponse>) {
        loading = true
        error = null
        // Cleared here so that a stop left by an earlier resetState does not end this new wait at
        // once.
        pollingStop = false
        viewModelScope.launch {
            val result = call()
            // The error is replaced by result.e whatever the outcome, so an earlier message goes
            // away when the new result has none.
            error = result.e
            loading = false
            if (result.data == null) return@launch
            // joinedGame is kept apart from gameName, so the poll keeps asking about this game
            // even if the name field is edited afterwards.
            joinedGame = gameName
            // Each pass waits 500 ms, then lets gameStatus refresh repository.opponentName. The
            // loop ends when a name appears or when resetState sets pollingStop.
            while (repository.opponentName.isEmpty() && !pollingStop) {
                delay(POLL_MS)
                repository.gameStatus(joinedGame)
            }
            // Only copied once the loop is over, so the screen sees an opponent only after the
            // wait has ended.
            opponentName = repository.opponentName
        }
    }

    /** Leaves the game joined, if any. */
    fun resetState() {
        pollingStop = true
        repository.resetSession()
        joinedGame = ""
        opponentName = ""
        error = null
    }

    private companion object {
        const val POLL_MS = 500L
    }
}
