/*
 * Draws single board squares on Compose canvases. The game and editing composables choose the
 * colours and click handling, and all of them paint through drawSquare. drawSquare draws a filled
 * rectangle with a one-pixel outline, dark grey around plane squares and light grey around the
 * rest. drawPlaneBoardSquareGuess paints a mark over a square already drawn, sized as fractions of
 * the square's side.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.solnolia.android.ui.theme.colorGreen500
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.Type

/**
 * A square of the board in play. The computer's planes stay hidden: only the guesses show on its
 * board.
 */
@Composable
fun GridSquareGame(
    isComputer: Boolean, annotation: Int, guess: GuessPoint?, widthDp: Int, widthPx: Float,
    backgroundColor: Color, index: Int, onClick: (Int) -> Unit
) {
    Box(Modifier.clickable { onClick(index) }) {
        // Passing annotation 0 is how the planes stay hidden: 0 means no plane covers the square,
        // as isPointOnPlane reads it.
        GridSquareGameNotStarted(isComputer, if (isComputer) 0 else annotation, guess, widthDp, widthPx, backgroundColor, index)
    }
}

/** An empty square of the board being edited. */
@Composable
fun GridSquareBoardEditing(squareSizeDp: Int, squareSizePx: Float, color: Color) {
    Canvas(Modifier.size(squareSizeDp.dp)) {
        drawNonPlaneBoardSquareBackground(sizePx = squareSizePx, color = color, drawScope = this)
    }
}

/** A plane square of the board being edited; the selected plane's squares are green. */
@Composable
fun GridSquareBoardEditing(
    selectedPlane: Int, annotation: Int, squareSizeDp: Int, backgroundColor: Color, index: Int,
    onClick: (Int) -> Unit
) {
    // Only a square whose annotation equals selectedPlane + 1 turns green; for example,
    // selectedPlane 2 matches annotation 3.
    val color = if (annotation == selectedPlane + 1) colorGreen500 else planeSquareColor(annotation, backgroundColor)
    // The size is taken from the canvas here, so the painting fills whatever size the modifier
    // lays out.
    Canvas(Modifier.size(squareSizeDp.dp).background(backgroundColor).clickable { onClick(index) }) {
        drawPlaneBoardSquareBackground(sizePx = size.width, color = color, drawScope = this)
    }
}

fun drawPlaneBoardSquareBackground(sizePx: Float, color: Color, drawScope: DrawScope) =
    drawSquare(sizePx, color, Color.DarkGray, drawScope)

fun drawNonPlaneBoardSquareBackground(sizePx: Float, color: Color, drawScope: DrawScope) =
    drawSquare(sizePx, color, Color.LightGray, drawScope)

private fun drawSquare(sizePx: Float, color: Color, lineColor: Color, drawScope: DrawScope) {
    drawScope.drawRect(color, size = Size(sizePx, sizePx))
    // The 1 px outline is drawn after the fill, so it stays on top.
    drawScope.drawRect(lineColor, size = Size(sizePx, sizePx), style = Stroke(1f))
}

/** A miss is a small grey dot, a hit a red cross, a dead guess a large black disc. */
fun drawPlaneBoardSquareGuess(sizePx: Float, guess: GuessPoint, drawScope: DrawScope) {
    val centre = Offset(sizePx / 2, sizePx / 2)
    // near and far place the cross's ends at a quarter and three quarters of the side. For a 40 px
    // square, the cross runs from 10 to 30 px with 4 px lines, a miss dot has radius 5, and a dead
    // disc has radius about 13.
    val (near, far) = Pair(sizePx / 4, sizePx * 3 / 4)
    when (guess.type) {
        Type.Miss -> drawScope.drawCircle(Color.DarkGray, sizePx / 8, centre)
        Type.Hit -> {
            drawScope.drawLine(Color.Red, Offset(near, near), Offset(far, far), sizePx / 10)
            drawScope.drawLine(Color.Red, Offset(far, near), Offset(near, far), sizePx / 10)
        }
        Type.Dead -> drawScope.drawCircle(Color.Black, sizePx / 3, centre)
    }
}
