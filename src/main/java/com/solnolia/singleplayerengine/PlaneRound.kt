/*
 * Runs a single-player round on two PlaneGrid boards. The player's guesses go onto computerGrid,
 * and the computer's replies, chosen by computerGuess at computerSkill, go onto playerGrid, one of
 * each per playerGuess call. The end checks read both grids after the whole turn. roundEnds and
 * cancelRound only set roundEndStatus and the win totals, which last for the object's life across
 * initRound calls.
 */
package com.solnolia.singleplayerengine

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * A round of the player against the computer on two grids of rowNo x colNo squares with planeNo
 * planes each. A new round starts with both layouts placed at random.
 */
class PlaneRound @AssistedInject constructor(
    @Assisted("rowNo") rowNo: Int,
    @Assisted("colNo") colNo: Int,
    @Assisted("planeNo") planeNo: Int
) : SinglePlayerRoundInterface {

    @AssistedFactory
    interface Factory {
        fun createPlaneRound(
            @Assisted("rowNo") rowNo: Int,
            @Assisted("colNo") colNo: Int,
            @Assisted("planeNo") planeNo: Int
        ): PlaneRound
    }

    private val playerGrid = PlaneGrid(rowNo, colNo, planeNo)
    private val computerGrid = PlaneGrid(rowNo, colNo, planeNo)

    override var showPlaneAfterKill = true
    override var showPlaneAfterKillGuess: List<GuessPoint> = emptyList()
        private set
    override var lastComputerGuess: GuessPoint? = null
        private set
    /** Cancelled until a round ends, as there is no result to show before. */
    override var roundEndStatus = RoundEndStatus.Cancelled
        private set
    override var computerSkill = 0

    /**
     * Miss before any guess, and initRound does not reset it.
     */
    private var playerGuessResult = Type.Miss
    private var playerWins = 0
    private var computerWins = 0
    private var draws = 0

    /**
     * The constructor already lays out both grids, so a new object can be played at once.
     */
    init {
        initRound()
    }

    override fun grid(isComputer: Boolean) = if (isComputer) computerGrid else playerGrid

    override fun initRound() {
        playerGrid.reset()
        computerGrid.reset()
        showPlaneAfterKillGuess = emptyList()
        lastComputerGuess = null
    }

    override fun playerGuessAlreadyMade(row: Int, col: Int) = computerGrid.isGuessed(row, col)

    override fun playerGuess(row: Int, col: Int) {
        playerGuessResult = computerGrid.guess(row, col).type
        showPlaneAfterKillGuess = if (playerGuessResult == Type.Dead && showPlaneAfterKill)
            // first always finds the plane, since Dead means a cockpit lies at (row, col). drop(1)
            // leaves that cockpit out, as it already shows as the Dead guess.
            computerGrid.planes.first { it.row == row && it.col == col }.squares().drop(1)
                .map { (r, c) -> GuessPoint(c, r, Type.Hit) }
        else emptyList()
        // The computer replies in the same call, so every turn adds one guess to each grid.
        val (r, c) = computerGuess(playerGrid, computerSkill)
        lastComputerGuess = playerGrid.guess(r, c)
    }

    override fun playerGuess_GuessResult() = playerGuessResult

    /**
     * The computer has already replied when this is read, so both sides may finish in the same
     * turn, which IsDraw reports.
     */
    override fun playerGuess_RoundEnds() = computerGrid.allPlanesDead() || playerGrid.allPlanesDead()

    override fun playerGuess_IsPlayerWinner() = computerGrid.allPlanesDead() && !playerGrid.allPlanesDead()

    override fun playerGuess_IsDraw() = computerGrid.allPlanesDead() && playerGrid.allPlanesDead()

    override fun roundEnds(isComputerWinner: Boolean, isDraw: Boolean) {
        roundEndStatus = when {
            // Example: roundEnds(true, true) records Draw and raises only draws.
            isDraw -> RoundEndStatus.Draw.also { draws++ }
            isComputerWinner -> RoundEndStatus.ComputerWins.also { computerWins++ }
            else -> RoundEndStatus.PlayerWins.also { playerWins++ }
        }
    }

    /**
     * The win totals are left as they are.
     */
    override fun cancelRound() {
        roundEndStatus = RoundEndStatus.Cancelled
    }

    override fun playerGuess_StatNoPlayerWins() = playerWins

    override fun playerGuess_StatNoComputerWins() = computerWins

    override fun playerGuess_StatNoDraws() = draws
}
