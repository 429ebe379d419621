/*
 * Models a plane's shape on the board and packs which planes cover a square into one Int.
 * squares() turns a single fixed shape by the orientation, and PlaneGrid and computerGuess place
 * and test planes only through it. squareAnnotation encodes the cover of one square, and
 * annotationPlanes decodes it.
 */
package com.solnolia.singleplayerengine

/**
 * Where a plane's nose points on the board: Up is towards row 0, Left towards column 0.
 */
enum class Orientation {
    Up, Right, Down, Left
}

/**
 * A plane of 10 squares, given by its cockpit square and orientation: the cockpit, a row of 5 wing
 * squares centred behind it, one body square, then a row of 3 tail squares.
 */
data class Plane(val row: Int, val col: Int, val orientation: Orientation) {

    /** Its squares as (row, col), the cockpit first. */
    fun squares(): List<Pair<Int, Int>> = SHAPE.map { (dr, dc) ->
        when (orientation) {
            Orientation.Up -> Pair(row + dr, col + dc)
            // Example: the wing offset (1, 0) from a cockpit at (5, 5) lands at (5, 4), one column
            // left, so the body trails to the left and the nose points right.
            Orientation.Right -> Pair(row + dc, col - dr)
            Orientation.Down -> Pair(row - dr, col - dc)
            Orientation.Left -> Pair(row - dc, col + dr)
        }
    }

    /** The same plane turned a quarter clockwise about its cockpit. */
    fun rotated() = copy(orientation = Orientation.entries[(orientation.ordinal + 1) % 4])

    /**
     * 1 + 5 + 1 + 3 = 10 offsets with the cockpit first, so index 0 of squares() is always the
     * cockpit.
     */
    private companion object {
        // Offsets (row, col) from the cockpit of a plane pointing Up: the rest lies below it.
        val SHAPE = listOf(0 to 0) + (-2..2).map { 1 to it } + listOf(2 to 0) + (-1..1).map { 3 to it }
    }
}

/**
 * The planes covering square (row, col), packed in an Int: two bits per plane index p, at bit 2p,
 * hold 1 for a plane square and 2 for its cockpit. 0 means no plane covers it.
 */
fun squareAnnotation(planes: List<Plane>, row: Int, col: Int): Int {
    var annotation = 0
    planes.forEachIndexed { p, plane ->
        val i = plane.squares().indexOf(Pair(row, col))
        // Example: a square under plane 0's wing and plane 1's cockpit gives 1 or (2 shl 2) = 9.
        if (i >= 0) annotation = annotation or ((if (i == 0) 2 else 1) shl (2 * p))
    }
    return annotation
}

/** One entry per plane in an annotation: its index, or -(index + 1) where it is the cockpit. */
fun annotationPlanes(annotation: Int): List<Int> = (0 until 16).mapNotNull { p ->
    when ((annotation shr (2 * p)) and 3) {
        // Decoding 9 gives 0 for plane 0 and -2 for plane 1's cockpit. The value 3 is never
        // written, since one plane covers a square either as its cockpit or not.
        1 -> p
        2 -> -p - 1
        else -> null
    }
}
