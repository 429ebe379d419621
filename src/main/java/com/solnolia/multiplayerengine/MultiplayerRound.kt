/*
 * Adapts a PlaneRound built by the injected factory to MultiPlayerRoundInterface. grid(true), the
 * computer's grid, holds the opponent's planes and takes the player's guesses; grid(false) holds
 * the player's planes and takes the opponent's guesses. The turn and end rules are recomputed from
 * the guess lists on both grids each time they are asked, with no counters of their own. Results,
 * win totals and the end status stay in the PlaneRound.
 */
package com.solnolia.multiplayerengine

import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.PlaneGrid
import com.solnolia.singleplayerengine.PlaneRound
import com.solnolia.singleplayerengine.Type
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The multiplayer round: a PlaneRound's grids, results and totals, with the opponent in the
 * computer's place. Nothing is guessed for the opponent: its planes and guesses are set from what
 * the server relays.
 */
class MultiplayerRound @AssistedInject constructor(
    planeRoundFactory: PlaneRound.Factory,
    @Assisted("rowNo") rowNo: Int,
    @Assisted("colNo") colNo: Int,
    @Assisted("planeNo") planeNo: Int
) : MultiPlayerRoundInterface {

    @AssistedFactory
    interface Factory {
        fun createMultiplayerRound(
            @Assisted("rowNo") rowNo: Int,
            @Assisted("colNo") colNo: Int,
            @Assisted("planeNo") planeNo: Int
        ): MultiplayerRound
    }

    /**
     * The PlaneRound constructor already lays out both grids at random.
     */
    private val round = planeRoundFactory.createPlaneRound(rowNo, colNo, planeNo)

    override fun grid(isComputer: Boolean) = round.grid(isComputer)

    override fun initRound() = round.initRound()

    override fun getRoundEndStatus() = round.roundEndStatus

    /**
     * The list is replaced in place, since grid(true) returns the grid itself. The planes given
     * here are neither checked for fit nor for overlap.
     */
    override fun setOpponentPlanes(planes: List<Plane>) {
        grid(true).planes.run { clear(); addAll(planes) }
    }

    override fun playerGuessAlreadyMade(row: Int, col: Int) = grid(true).isGuessed(row, col)

    /**
     * Each call appends a guess, even on a square already guessed or after playerMayGuess turns
     * false.
     */
    override fun playerGuess(row: Int, col: Int) = grid(true).guess(row, col)

    override fun opponentGuess(row: Int, col: Int) = grid(false).guess(row, col)

    // The moves in which a side killed all the planes on grid, or MAX_VALUE while it has not. A
    // side makes no more moves after that, so they are all its moves.
    private fun killedIn(grid: PlaneGrid) = if (grid.allPlanesDead()) grid.guesses.size else Int.MAX_VALUE

    /**
     * Example: the player killed everything in 12 moves and the opponent has not killed yet, so
     * this is 12. If the opponent had killed in 10, it would be 10.
     */
    private fun decidingMoves() = minOf(killedIn(grid(true)), killedIn(grid(false)))

    /**
     * Example: with the opponent done in 10 moves, the player may guess while it has made fewer
     * than 10. Before either side kills, this is always true.
     */
    override fun playerMayGuess() = grid(true).guesses.size < decidingMoves()

    /**
     * Example: the player killed in 12 moves and the opponent has made 9. 12 is finite and the
     * player has 12, but 9 < 12, so the round goes on. It ends at the opponent's 12th move.
     */
    override fun playerGuess_RoundEnds() = decidingMoves().let {
        it < Int.MAX_VALUE && grid(true).guesses.size >= it && grid(false).guesses.size >= it
    }

    /**
     * Example: the round has ended with the player at 12 and the opponent at MAX_VALUE, so the
     * player wins. If the opponent killed in 10, the player stops at 10 guesses and can only tie.
     */
    override fun playerGuess_IsPlayerWinner() =
        playerGuess_RoundEnds() && killedIn(grid(true)) < killedIn(grid(false))

    /**
     * Both sides killed in the same number of moves, for example 10 and 10. Two MAX_VALUEs never
     * reach this comparison, because RoundEnds is false then.
     */
    override fun playerGuess_IsDraw() = playerGuess_RoundEnds() && killedIn(grid(true)) == killedIn(grid(false))

    override fun roundEnds(isComputerWinner: Boolean, isDraw: Boolean) = round.roundEnds(isComputerWinner, isDraw)

    override fun cancelRound() = round.cancelRound()

    /**
     * Counts the guesses on one grid that had the given result.
     */
    private fun count(isComputer: Boolean, type: Type) = grid(isComputer).guesses.count { it.type == type }

    // The player's guesses are on the opponent's grid, and the opponent's on the player's.
    override fun stats_NoPlayerMoves() = grid(true).guesses.size
    override fun stats_NoPlayerHits() = count(true, Type.Hit)
    override fun stats_NoPlayerDead() = count(true, Type.Dead)
    override fun stats_NoPlayerMisses() = count(true, Type.Miss)
    override fun stats_NoComputerMoves() = grid(false).guesses.size
    override fun stats_NoComputerHits() = count(false, Type.Hit)
    override fun stats_NoComputerDead() = count(false, Type.Dead)
    override fun stats_NoComputerMisses() = count(false, Type.Miss)
    override fun stats_NoPlayerWins() = round.playerGuess_StatNoPlayerWins()
    override fun stats_NoComputerWins() = round.playerGuess_StatNoComputerWins()
    override fun stats_NoDraws() = round.playerGuess_StatNoDraws()
    /**
     * The opponent's latest guess is the last one recorded on the player's grid.
     */
    override fun playerGuess_StatLastComputerUpdate() = grid(false).guesses.lastOrNull()?.type ?: Type.Miss
    override fun playerGuess_StatLastPlayerUpdate() = grid(true).guesses.lastOrNull()?.type ?: Type.Miss
}
