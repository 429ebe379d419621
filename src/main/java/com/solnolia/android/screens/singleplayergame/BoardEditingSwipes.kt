/*
 * Turns drag events into plane moves, one square at a time. Both handlers add the drag to the
 * running lengths with addSwipe. step then spends one step along the chosen axis on a move and
 * hands back the remainder. Callers keep the returned lengths and time and pass them into the next
 * event, so a long drag moves the plane repeatedly.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.ui.geometry.Offset
import java.util.Date
import kotlin.math.abs

/**
 * Handles one drag event on the board being edited and returns the new swipe lengths along x and
 * y with the time of this event. The drag adds to the lengths, which start again from this event
 * when more than consecSwipeThresh ms passed since the previous one. Each swipeThresh squares
 * (swipeThresh * squareSizePx px) along x move the selected plane one square left or right.
 */
fun treatSwipeHorizontal(
    swipeThresh: Float, consecSwipeThresh: Int, swipeLengthX: Float, swipeLengthY: Float,
    squareSizePx: Float, curTime: Date, dragAmount: Offset, gridViewModel: PlaneGridViewModel
): Triple<Float, Float, Date> {
    val (x, y, now) = addSwipe(consecSwipeThresh, swipeLengthX, swipeLengthY, curTime, dragAmount)
    return Triple(step(x, swipeThresh * squareSizePx, gridViewModel::movePlaneLeft, gridViewModel::movePlaneRight), y, now)
}

/** As treatSwipeHorizontal, along y: the selected plane moves up or down. */
fun treatSwipeVertical(
    swipeThresh: Float, consecSwipeThresh: Int, swipeLengthX: Float, swipeLengthY: Float,
    squareSizePx: Float, curTime: Date, dragAmount: Offset, gridViewModel: PlaneGridViewModel
): Triple<Float, Float, Date> {
    val (x, y, now) = addSwipe(consecSwipeThresh, swipeLengthX, swipeLengthY, curTime, dragAmount)
    return Triple(x, step(y, swipeThresh * squareSizePx, gridViewModel::movePlaneUp, gridViewModel::movePlaneDown), now)
}

private fun addSwipe(consecSwipeThresh: Int, swipeLengthX: Float, swipeLengthY: Float, curTime: Date, dragAmount: Offset): Triple<Float, Float, Date> {
    val now = Date()
    // For example, with a 500 ms limit, an event 600 ms after the previous one drops the old
    // lengths and counts only this drag.
    val goesOn = now.time - curTime.time <= consecSwipeThresh
    return Triple(dragAmount.x + if (goesOn) swipeLengthX else 0f, dragAmount.y + if (goesOn) swipeLengthY else 0f, now)
}

// Moves one square once the length reaches a step, and returns the length left.
private fun step(length: Float, stepPx: Float, back: () -> Unit, forth: () -> Unit): Float {
    if (abs(length) < stepPx) return length
    // At most one move happens per event. With 40 px squares and a threshold of 1, a length of 95
    // moves right once and returns 55, which moves the plane again on a later event.
    if (length < 0) back() else forth()
    return if (length < 0) length + stepPx else length - stepPx
}
