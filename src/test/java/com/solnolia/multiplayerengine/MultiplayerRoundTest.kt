/*
 * Plays two rounds between two MultiplayerRound instances, alice and bob, each with its own
 * repository logged in as a different player. Planes and moves pass between them only through the
 * server. Side pairs a repository with a round, and the helpers send planes, exchange moves, kill
 * every opponent plane or miss. In round 1 alice kills all while bob misses, giving her a win; in
 * round 2 both kill all, giving a draw. The test then checks round ids, the last status and both
 * sides' win, loss and draw counts.
 */
package com.solnolia.multiplayerengine

import com.solnolia.android.screens.WithStandIn
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.singleplayerengine.PlaneRound
import com.solnolia.singleplayerengine.RoundEndStatus
import com.solnolia.singleplayerengine.squareAnnotation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiplayerRoundTest : WithStandIn() {
    private val planeRounds = object : PlaneRound.Factory {
        override fun createPlaneRound(rowNo: Int, colNo: Int, planeNo: Int) = PlaneRound(rowNo, colNo, planeNo)
    }

    private class Side(val repository: PlanesGameRepository, val round: MultiplayerRound)

    private fun Side.sendPlanes() = runBlocking {
        /**
         * m_Planes is null until the opponent has sent theirs, so only a later send sets the
         * opponent planes; this is why alice sends twice.
         */
        repository.sendPlanePositions(round.grid(false).planes).data!!.m_Planes?.let { planes -> round.setOpponentPlanes(planes.map { it.toPlane() }) }
    }

    private fun Side.exchangeMoves() = runBlocking {
        // Sends this side's guesses along with how many opponent moves it has already applied, and
        // applies each move returned.
        repository.sendMoves(round.grid(true).guesses, round.grid(false).guesses.size).data!!.m_Moves!!
            .forEach { round.opponentGuess(it.m_Row, it.m_Col) }
    }

    /**
     * Guessing a plane's own row and col kills it, as the (4, 2) guess in PlaneRoundTest shows.
     */
    private fun Side.killOpponent() = round.grid(true).planes.forEach { round.playerGuess(it.row, it.col) }

    /**
     * Squares 0 to 99 map to row n / 10 and col n % 10, so 23 is (2, 3). The first squares whose
     * annotation is 0 on the opponent's planes are guessed.
     */
    private fun Side.miss(times: Int) = (0 until 100).filter { squareAnnotation(round.grid(true).planes, it / 10, it % 10) == 0 }
        .take(times).forEach { round.playerGuess(it / 10, it % 10) }

    // Records the result as the game screen does, once both sides' deciding moves are known.
    private fun Side.endRound() {
        assertTrue(round.playerGuess_RoundEnds())
        round.roundEnds(!round.playerGuess_IsPlayerWinner(), round.playerGuess_IsDraw())
        // The first argument of roundEnds is whether the opponent won; a null e means sendWinner
        // reported no error.
        assertEquals(null, runBlocking { repository.sendWinner(round.playerGuess_IsPlayerWinner(), round.playerGuess_IsDraw()).e })
    }

    @Test
    fun roundsPlayedAcrossTheServerEndInAWinThenADraw() {
        val alice = Side(gameRepository(player("alice")), MultiplayerRound(planeRounds, 10, 10, 3))
        val bob = Side(gameRepository(player("bob1")), MultiplayerRound(planeRounds, 10, 10, 3))
        runBlocking {
            alice.repository.createGame("game2")
            bob.repository.connectToGame("game2")
        }
        for (round in 1..2) {
            alice.sendPlanes()
            bob.sendPlanes()
            alice.sendPlanes()
            assertEquals(bob.round.grid(false).planes, alice.round.grid(true).planes)

            alice.killOpponent()
            // Alice has used her three moves and must wait for bob; her round cannot end until his
            // moves arrive.
            assertFalse(alice.round.playerMayGuess())
            alice.exchangeMoves()
            assertFalse(alice.round.playerGuess_RoundEnds())
            if (round == 1) {
                // Bob has two more moves to kill all in as many, and misses them.
                bob.miss(1)
                bob.exchangeMoves()
                // Bob has made one move against alice's three, so he may still guess.
                assertTrue(bob.round.playerMayGuess())
                bob.miss(2)
            } else bob.killOpponent()
            bob.exchangeMoves()
            // Bob ends first, since his last exchange already brought all of alice's moves; alice
            // must exchange again to get bob's final ones.
            bob.endRound()
            alice.exchangeMoves()
            alice.endRound()
            runBlocking {
                alice.repository.startNewRound()
                bob.repository.startNewRound()
            }
            alice.round.initRound()
            bob.round.initRound()
        }
        // Ids start at 1, and two startNewRound calls bring both sides to "3".
        assertEquals(listOf("3", "3"), listOf(alice.repository.roundId, bob.repository.roundId))
        assertEquals(RoundEndStatus.Draw, alice.round.getRoundEndStatus())
        // Alice has won round 1 and drawn round 2; bob has the mirror counts.
        assertEquals(listOf(1, 0, 1), alice.round.run { listOf(stats_NoPlayerWins(), stats_NoComputerWins(), stats_NoDraws()) })
        assertEquals(listOf(0, 1, 1), bob.round.run { listOf(stats_NoPlayerWins(), stats_NoComputerWins(), stats_NoDraws()) })
    }
}
