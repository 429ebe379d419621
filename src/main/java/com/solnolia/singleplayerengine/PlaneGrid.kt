/*
 * Keeps one side's planes and the guesses made on them, and answers every rule question from those
 * two lists. A guess's result comes from the square's plane annotation, and a side is beaten once
 * every cockpit has been guessed. Planes are edited in place by index, through a public list that
 * other code reads directly.
 */
package com.solnolia.singleplayerengine

/**
 * One side's board: its planes and the guesses the other side made on it.
 */
class PlaneGrid(val rowNo: Int, val colNo: Int, private val planeNo: Int) {
    val planes = ArrayList<Plane>()
    val guesses = ArrayList<GuessPoint>()

    fun isOnBoard(plane: Plane) = plane.squares().all { (r, c) -> r in 0 until rowNo && c in 0 until colNo }

    /** Every plane lies wholly on the board and no two share a square. */
    fun isValid(): Boolean {
        val squares = planes.flatMap { it.squares() }
        // Overlap shows as duplicate squares: two planes sharing a square give a list longer than
        // its set.
        return planes.all { isOnBoard(it) } && squares.size == squares.toSet().size
    }

    /** Starts afresh: no guesses, and planeNo planes placed at random in a valid layout. */
    fun reset() {
        guesses.clear()
        planes.clear()
        // Each try adds one random plane and drops it again if it leaves the board or overlaps,
        // until planeNo planes fit.
        while (planes.size < planeNo) {
            planes.add(Plane((0 until rowNo).random(), (0 until colNo).random(), Orientation.entries.random()))
            if (!isValid()) planes.removeAt(planes.lastIndex)
        }
    }

    /** Moves plane i by (dRow, dCol); refused (false) when it would leave the board. */
    fun movePlane(i: Int, dRow: Int, dCol: Int) = place(i, planes[i].copy(row = planes[i].row + dRow, col = planes[i].col + dCol))

    /** Turns plane i a quarter clockwise; refused (false) when it would leave the board. */
    fun rotatePlane(i: Int) = place(i, planes[i].rotated())

    /**
     * Returns whether the plane was placed; a refused plane stays where it was.
     */
    private fun place(i: Int, plane: Plane) = isOnBoard(plane).also { if (it) planes[i] = plane }

    fun isGuessed(row: Int, col: Int) = guesses.any { it.row == row && it.col == col }

    /** Records a guess at (row, col): Dead on a cockpit, Hit on another plane square, else Miss. */
    fun guess(row: Int, col: Int): GuessPoint {
        // A square under one plane's cockpit and another plane's wing counts as Dead, because any
        // cockpit wins.
        val covering = annotationPlanes(squareAnnotation(planes, row, col))
        val type = when {
            covering.any { it < 0 } -> Type.Dead
            covering.isNotEmpty() -> Type.Hit
            else -> Type.Miss
        }
        // A repeated square is recorded again, so guesses.size counts every move.
        return GuessPoint(col, row, type).also { guesses.add(it) }
    }

    /** A plane dies when its cockpit is guessed. */
    fun allPlanesDead() = planes.all { isGuessed(it.row, it.col) }
}
