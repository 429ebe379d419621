/*
 * Mirrors one grid of the round for drawing and relays the editing moves to it. Each move asks the
 * grid to change the selected plane. Only when the grid reports success does it copy that one
 * plane back into the state list. resetPlanes and resetFromPlaneRound recopy everything. Guesses
 * are copied at reset and then grow only through addGuess.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import com.solnolia.singleplayerengine.GridsRoundInterface
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.annotationPlanes
import com.solnolia.singleplayerengine.squareAnnotation
import java.util.Vector

/**
 * One side's board as drawn: the computer's (or the opponent's) when isComputer, else the player's.
 * Its planes and guesses are Compose state copied from the round's grid, so the board redraws
 * when they change; the guesses drawn are the ones added here.
 */
open class PlaneGridViewModel(private val planeRound: GridsRoundInterface, val isComputer: Boolean) : ViewModel() {
    /**
     * The grid is looked up again on every use, so it always follows whichever grid the round
     * holds.
     */
    private val grid get() = planeRound.grid(isComputer)
    val rowNo get() = grid.rowNo
    val colNo get() = grid.colNo

    private val planes = mutableStateListOf<Plane>()
    private val guesses = mutableStateListOf<GuessPoint>()

    /** The plane the board-editing moves act on. */
    var selectedPlane by mutableIntStateOf(0)
        private set

    init {
        resetFromPlaneRound()
    }

    /** Copies the round's planes and guesses, and selects the first plane. */
    fun resetFromPlaneRound() {
        planes.clear()
        planes.addAll(grid.planes)
        guesses.clear()
        guesses.addAll(grid.guesses)
        selectedPlane = 0
    }

    fun addGuess(guess: GuessPoint) {
        guesses.add(guess)
    }

    /**
     * Where a square was guessed twice, the last guess wins; returns null when there is none.
     */
    fun getGuessAtPosition(col: Int, row: Int) = guesses.lastOrNull { it.col == col && it.row == row }

    /** first: a plane covers the square; second: the square's index, for getAnnotation. */
    fun isPointOnPlane(col: Int, row: Int): Pair<Boolean, Int> =
        Pair(getAnnotation(row * colNo + col) != 0, row * colNo + col)

    /**
     * Squares are numbered row by row: index = row * colNo + col. For example, on 10 columns,
     * index 23 is row 2, column 3.
     */
    fun getAnnotation(index: Int) = squareAnnotation(planes, index / colNo, index % colNo)

    /** One entry per plane on the square: its index, or a negative number for its cockpit. */
    fun decodeAnnotation(annotation: Int) = Vector(annotationPlanes(annotation))

    /** Selects the plane on the square at index (the first one, where planes overlap). */
    fun selectPlane(index: Int) {
        // A negative cockpit entry is mapped back to its plane: -1 gives plane 0 and -3 gives
        // plane 2. A square with no plane leaves the selection as it was.
        annotationPlanes(getAnnotation(index)).firstOrNull()?.let { selectedPlane = if (it < 0) -it - 1 else it }
    }

    // GameBoardSinglePlayer lays the squares out column by column, so a grid row is drawn as a
    // screen column and a grid column as a screen row: up on screen is one grid column less.
    fun movePlaneUp() = edit(grid.movePlane(selectedPlane, 0, -1))
    fun movePlaneDown() = edit(grid.movePlane(selectedPlane, 0, 1))
    fun movePlaneLeft() = edit(grid.movePlane(selectedPlane, -1, 0))
    fun movePlaneRight() = edit(grid.movePlane(selectedPlane, 1, 0))
    fun rotatePlane() = edit(grid.rotatePlane(selectedPlane))

    private fun edit(done: Boolean) {
        // After a refused move, the state list keeps the plane as it was.
        if (done) planes[selectedPlane] = grid.planes[selectedPlane]
    }

    /** Places the planes afresh at random. */
    fun resetPlanes() {
        // The grid is reset first so that the copy which follows reads the new positions; the
        // selection then goes back to plane 0.
        grid.reset()
        resetFromPlaneRound()
    }

    fun isLayoutValid() = grid.isValid()
}
