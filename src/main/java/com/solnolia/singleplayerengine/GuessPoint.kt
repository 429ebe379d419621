/*
 * Holds one guess's square and result; isDead tells a kill apart from a hit or a miss.
 */
package com.solnolia.singleplayerengine

/**
 * One guess: the column comes before the row.
 */
data class GuessPoint(val col: Int, val row: Int, val type: Type) {
    fun isDead(): Boolean = type == Type.Dead
}
