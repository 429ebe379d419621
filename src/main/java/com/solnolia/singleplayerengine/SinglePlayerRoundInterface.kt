/*
 * Declares the round the single-player screens drive. Settings and outcomes are properties. Each
 * turn is one playerGuess call, followed by reads of its result and the end checks, and roundEnds
 * comes once the round is over. PlaneRound implements it.
 */
package com.solnolia.singleplayerengine

/**
 * A round of the player against the computer.
 */
interface SinglePlayerRoundInterface : GridsRoundInterface {
    /** Guesses of the computer's planes are on; a killed plane's other squares are then shown. */
    var showPlaneAfterKill: Boolean
    /** The other squares of the plane the player's last guess killed, when showPlaneAfterKill is on. */
    val showPlaneAfterKillGuess: List<GuessPoint>
    /** The computer's reply to the player's last guess, null when it made none. */
    val lastComputerGuess: GuessPoint?
    val roundEndStatus: RoundEndStatus
    /** 0 to 2, the computer_skills. */
    var computerSkill: Int

    fun initRound()
    fun playerGuessAlreadyMade(row: Int, col: Int): Boolean
    /** One whole turn: the player's guess on the computer's planes, then the computer's reply. */
    fun playerGuess(row: Int, col: Int)
    /**
     * The result of the player's part of the last playerGuess call.
     */
    fun playerGuess_GuessResult(): Type
    fun playerGuess_RoundEnds(): Boolean
    fun playerGuess_IsPlayerWinner(): Boolean
    fun playerGuess_IsDraw(): Boolean
    /** Records the result; a draw wins over the first flag. */
    fun roundEnds(isComputerWinner: Boolean, isDraw: Boolean)
    fun cancelRound()
    /**
     * In PlaneRound these totals last across rounds and are never reset.
     */
    fun playerGuess_StatNoPlayerWins(): Int
    fun playerGuess_StatNoComputerWins(): Int
    fun playerGuess_StatNoDraws(): Int
}
