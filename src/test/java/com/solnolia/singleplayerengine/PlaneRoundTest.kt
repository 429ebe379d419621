/*
 * Unit tests of the single-player engine. grid(true) holds the computer's planes the player
 * guesses at; grid(false) holds the player's planes, which the computer guesses at in reply. The
 * tests cover hit, miss and kill results and refused repeats, and how wins, draws and cancels are
 * counted. They also cover which layouts are valid, and that computerGuess at each skill level
 * finishes a board without guessing a square twice.
 */
package com.solnolia.singleplayerengine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaneRoundTest {
    /**
     * Swaps the planes for the given ones and leaves the guesses as they are.
     */
    private fun PlaneGrid.layout(vararg p: Plane) = planes.run { clear(); addAll(p) }

    @Test
    fun guessesGiveDeadHitMissAndRepeatsAreRefused() {
        val round = PlaneRound(10, 10, 3)
        round.grid(true).layout(Plane(0, 2, Orientation.Up), Plane(4, 2, Orientation.Up), Plane(0, 7, Orientation.Up))
        round.playerGuess(1, 0)
        assertEquals(Type.Hit, round.playerGuess_GuessResult())
        round.playerGuess(9, 9)
        assertEquals(Type.Miss, round.playerGuess_GuessResult())
        round.playerGuess(4, 2)
        // (4, 2) is a plane's own point, so the guess kills it rather than just hitting it.
        assertEquals(Type.Dead, round.playerGuess_GuessResult())
        assertEquals(9, round.showPlaneAfterKillGuess.size)
        assertTrue(round.showPlaneAfterKillGuess.contains(GuessPoint(2, 7, Type.Hit)))
        assertTrue(round.playerGuessAlreadyMade(4, 2))
        // Row and col are not interchangeable: (2, 4) was never guessed.
        assertFalse(round.playerGuessAlreadyMade(2, 4))
        assertFalse(round.playerGuess_RoundEnds())
        // Each of the three player guesses drew one computer reply on the player's grid.
        assertEquals(3, round.grid(false).guesses.size)
    }

    @Test
    fun winDrawAndCancelAreCounted() {
        val round = PlaneRound(10, 10, 1)
        round.computerSkill = 1
        // The computer's guesses so far leave it one square next to its hit: (0, 6).
        fun forceReply(playerPlane: Plane) {
            // The computer's only plane sits at (5, 5), so the player's guess there kills it and
            // ends the round, leaving the computer one reply.
            round.grid(true).layout(Plane(5, 5, Orientation.Down))
            round.grid(false).layout(playerPlane)
            round.grid(false).guesses.addAll(listOf(GuessPoint(5, 0, Type.Hit), GuessPoint(4, 0, Type.Miss), GuessPoint(5, 1, Type.Miss)))
            round.playerGuess(5, 5)
            assertTrue(round.playerGuess_RoundEnds())
            round.roundEnds(!round.playerGuess_IsPlayerWinner(), round.playerGuess_IsDraw())
        }
        // With the player's plane at (6, 6), the reply misses and the player wins; at (0, 6), the
        // round ends in a draw.
        forceReply(Plane(6, 6, Orientation.Up))
        assertEquals(GuessPoint(6, 0, Type.Miss), round.lastComputerGuess)
        assertEquals(RoundEndStatus.PlayerWins, round.roundEndStatus)
        // initRound starts a new round but keeps the counts, which build up to (1, 1, 1) at the
        // end.
        round.initRound()
        forceReply(Plane(0, 6, Orientation.Up))
        assertEquals(RoundEndStatus.Draw, round.roundEndStatus)
        round.initRound()
        round.cancelRound()
        assertEquals(RoundEndStatus.Cancelled, round.roundEndStatus)
        // A cancelled round counts for nothing; only this roundEnds with true for the computer
        // adds a computer win.
        round.roundEnds(true, false)
        assertEquals(RoundEndStatus.ComputerWins, round.roundEndStatus)
        assertEquals(listOf(1, 1, 1), listOf(round.playerGuess_StatNoPlayerWins(), round.playerGuess_StatNoComputerWins(), round.playerGuess_StatNoDraws()))
    }

    @Test
    fun layoutsOffTheBoardOrOverlappingAreInvalid() {
        val grid = PlaneGrid(10, 10, 2)
        grid.layout(Plane(0, 2, Orientation.Up), Plane(4, 2, Orientation.Up))
        assertTrue(grid.isValid())
        // The move is made and reported as true even though it leaves the layout invalid.
        assertTrue(grid.movePlane(1, -1, 0))
        assertFalse(grid.isValid())
        assertFalse(grid.rotatePlane(0))
        grid.layout(Plane(0, 2, Orientation.Down), Plane(4, 2, Orientation.Up))
        assertFalse(grid.isValid())
    }

    @Test
    fun eachSkillFinishesARoundWithoutRepeatingASquare() {
        for (skill in 0..2) {
            val grid = PlaneGrid(10, 10, 3)
            grid.reset()
            while (!grid.allPlanesDead()) {
                // Each skill plays a freshly reset board until all its planes are dead; a repeated
                // square fails the test at once.
                val (r, c) = computerGuess(grid, skill)
                assertFalse(grid.isGuessed(r, c))
                grid.guess(r, c)
            }
            // A 10 by 10 board has 100 squares, so with no repeats a round can never take more
            // guesses than that.
            assertTrue(grid.guesses.size <= 100)
        }
    }
}
