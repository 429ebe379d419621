/*
 * Picks the computer's next square from the guesses already on the player's grid. It keeps no
 * state, so every call recomputes its candidates. PlaneRound.playerGuess calls it once per turn
 * with its computerSkill.
 */
package com.solnolia.singleplayerengine

import kotlin.math.abs

/**
 * The computer's next guess on the player's grid, as (row, col), never a square already tried.
 * Skill 0 guesses at random; 1 first tries the squares next to its hits; 2 guesses where a cockpit
 * can still be: every plane position that fits the results so far (wholly on the board, with no
 * miss or dead guess under it and its cockpit untried) votes for its cockpit, once plus once for
 * each hit it covers, and one of the most voted squares is taken.
 */
internal fun computerGuess(grid: PlaneGrid, skill: Int): Pair<Int, Int> {
    val squares = (0 until grid.rowNo).flatMap { r -> (0 until grid.colNo).map { c -> Pair(r, c) } }
    val untried = squares.filter { (r, c) -> !grid.isGuessed(r, c) }
    val hits = grid.guesses.filter { it.type == Type.Hit }.map { Pair(it.row, it.col) }.toSet()
    val candidates = when (skill) {
        0 -> untried
        // Manhattan distance 1. Example: a hit at (4, 4) makes (3, 4), (5, 4), (4, 3) and (4, 5)
        // candidates where they are untried.
        1 -> untried.filter { (r, c) -> hits.any { (hr, hc) -> abs(hr - r) + abs(hc - c) == 1 } }
        else -> {
            // Hits are not blocked, since a plane over a hit is still possible.
            val blocked = grid.guesses.filter { it.type != Type.Hit }.map { Pair(it.row, it.col) }.toSet()
            val votes = HashMap<Pair<Int, Int>, Int>()
            for ((r, c) in untried) for (o in Orientation.entries) {
                val plane = Plane(r, c, o)
                if (grid.isOnBoard(plane) && plane.squares().none { it in blocked })
                    // Example: a position covering two hits gives its cockpit 3 votes; one
                    // covering none gives 1.
                    votes[Pair(r, c)] = (votes[Pair(r, c)] ?: 0) + 1 + plane.squares().count { it in hits }
            }
            val most = votes.values.maxOrNull()
            votes.keys.filter { votes[it] == most }
        }
    }
    // With no candidates, such as skill 1 with no hits yet, any untried square is taken. With no
    // untried square left, random() throws.
    return candidates.ifEmpty { untried }.random()
}
