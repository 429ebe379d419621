/*
 * Declares what the multiplayer screens call on a round. Grids come from GridsRoundInterface, and
 * the opponent's planes and each guess are fed in one at a time. The end checks and stats are read
 * from the guesses on both grids. initRound must come before setOpponentPlanes, because it lays
 * out fresh random planes. Guesses from both sides follow until playerGuess_RoundEnds, and then
 * roundEnds or cancelRound is called.
 */
package com.solnolia.multiplayerengine

import com.solnolia.singleplayerengine.GridsRoundInterface
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.RoundEndStatus
import com.solnolia.singleplayerengine.Type

/**
 * A round of the player against a remote opponent ("computer" in the names means the opponent).
 * Both sides guess at their own pace; the opponent's planes and guesses come from the server. The
 * side that kills all the other's planes in fewer moves wins; in as many moves, it is a draw.
 */
interface MultiPlayerRoundInterface : GridsRoundInterface {
    fun initRound()
    /**
     * Cancelled until roundEnds records a result.
     */
    fun getRoundEndStatus(): RoundEndStatus
    fun setOpponentPlanes(planes: List<Plane>)
    /**
     * playerGuess itself does not refuse a repeated square, so this check belongs before it.
     */
    fun playerGuessAlreadyMade(row: Int, col: Int): Boolean
    /** The player's guess on the opponent's planes. */
    fun playerGuess(row: Int, col: Int): GuessPoint
    /** The opponent's guess on the player's planes, as the server relays it. */
    fun opponentGuess(row: Int, col: Int): GuessPoint
    /** False once the player has killed all the opponent's planes, or made as many moves as the opponent needed. */
    fun playerMayGuess(): Boolean
    /** The result is known: both sides have made the moves that decide it. */
    fun playerGuess_RoundEnds(): Boolean
    /**
     * True only once the round has ended and the player killed all the opponent's planes in fewer
     * moves.
     */
    fun playerGuess_IsPlayerWinner(): Boolean
    fun playerGuess_IsDraw(): Boolean
    /** Records the result; a draw wins over the first flag. */
    fun roundEnds(isComputerWinner: Boolean, isDraw: Boolean)
    fun cancelRound()
    /**
     * Moves count every guess whatever its result, so moves equal hits plus dead plus misses.
     */
    fun stats_NoPlayerMoves(): Int
    fun stats_NoPlayerHits(): Int
    fun stats_NoPlayerDead(): Int
    fun stats_NoPlayerMisses(): Int
    fun stats_NoComputerMoves(): Int
    fun stats_NoComputerHits(): Int
    fun stats_NoComputerDead(): Int
    fun stats_NoComputerMisses(): Int
    /**
     * Wins and draws are totals that roundEnds keeps across rounds; they are not read from the
     * grids.
     */
    fun stats_NoPlayerWins(): Int
    fun stats_NoComputerWins(): Int
    fun stats_NoDraws(): Int
    /** The result of the opponent's last guess, Miss before any. */
    fun playerGuess_StatLastComputerUpdate(): Type
    /** The result of the player's last guess, Miss before any. */
    fun playerGuess_StatLastPlayerUpdate(): Type
}
