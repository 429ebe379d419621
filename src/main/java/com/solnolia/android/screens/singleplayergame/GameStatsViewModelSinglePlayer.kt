/*
 * Keeps copies of both guess lists and derives every count from them on each read. Nothing
 * refreshes the copies by itself: the counts stay as last copied until updateFromPlaneRound or
 * resetRoundStats runs.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.SinglePlayerRoundInterface
import com.solnolia.singleplayerengine.Type
import javax.inject.Inject

/**
 * The counts of the round in play, as Compose state: the player's guesses are those made on the
 * computer's grid, the computer's those made on the player's. A last move is Miss before any.
 */
class GameStatsViewModelSinglePlayer @Inject constructor(private val planeRound: SinglePlayerRoundInterface) : ViewModel() {
    private var playerGuesses by mutableStateOf(emptyList<GuessPoint>())
    private var computerGuesses by mutableStateOf(emptyList<GuessPoint>())

    val playerMoves get() = playerGuesses.size
    val playerHits get() = playerGuesses.count { it.type == Type.Hit }
    val playerMisses get() = playerGuesses.count { it.type == Type.Miss }
    val playerDead get() = playerGuesses.count { it.type == Type.Dead }
    /**
     * With no guesses yet this reads Miss, the same value as after a real miss.
     */
    val lastPlayerMove get() = playerGuesses.lastOrNull()?.type ?: Type.Miss
    val computerMoves get() = computerGuesses.size
    val computerHits get() = computerGuesses.count { it.type == Type.Hit }
    val computerMisses get() = computerGuesses.count { it.type == Type.Miss }
    val computerDead get() = computerGuesses.count { it.type == Type.Dead }
    val lastComputerMove get() = computerGuesses.lastOrNull()?.type ?: Type.Miss

    fun updateFromPlaneRound() {
        // grid(true) is the computer's grid, which holds the player's guesses. toList copies the
        // list, so later changes in the round only reach the state at the next call.
        playerGuesses = planeRound.grid(true).guesses.toList()
        computerGuesses = planeRound.grid(false).guesses.toList()
    }

    fun resetRoundStats() {
        playerGuesses = emptyList()
        computerGuesses = emptyList()
    }
}
