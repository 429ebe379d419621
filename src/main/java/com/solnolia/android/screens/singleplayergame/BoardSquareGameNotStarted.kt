/*
 * Draws one board square before the game starts, using the same mapping as during play but with no
 * click callback. The index gives a column and a row, and the guess at that point is looked up.
 * The plane code is 0 for an empty square, -1 when the decoded annotation has other than one
 * entry, -2 for one negative entry, and otherwise that entry plus one.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.core.util.Pair
import java.util.Vector

/**
 * Define one square of the board, in case it is used for playing the game
 * @param i The index indicating the position on the board
 * @param squareSizeDp the size of the square, in Density Independant pixels
 * @param squareSizePx the size of the square, in pixels
 */
@Composable
internal fun BoardSquareGameNotStarted(
    i: Int, squareSizeDp: Int,
    squareSizePx: Float,
    planesGridViewModel: PlaneGridViewModel
)
{
    val colNo = planesGridViewModel.colNo
    // colNo must be non-zero or the division throws; with colNo 8, index 17 gives row 2 and column
    // 1.
    val row = i/colNo
    val col = i%colNo
    val positionAnswer: Pair<Boolean, Int> = planesGridViewModel.isPointOnPlane(col, row)
    val guessOnSquare = planesGridViewModel.getGuessAtPosition(col, row)
    if (!positionAnswer.first) { // square is empty, not part of any plane
        GridSquareGameNotStarted(
            planesGridViewModel.isComputer, 0, guessOnSquare,
            squareSizeDp, squareSizePx, MaterialTheme.colorScheme.background, i
        )
    }
    else {
        val annotation = planesGridViewModel.getAnnotation(positionAnswer.second)
        val vAnnotation: Vector<Int> = planesGridViewModel.decodeAnnotation(annotation)
        if (vAnnotation.size == 1) {
            val planeIndex = vAnnotation[0]
            // A single entry of 0 yields code 1, so plane codes never collide with the empty code
            // 0 or with -1 and -2.
            GridSquareGameNotStarted(
                planesGridViewModel.isComputer,
                if (planeIndex < 0) -2 else planeIndex+1,
                guessOnSquare,
                squareSizeDp, squareSizePx, MaterialTheme.colorScheme.background, i
            )
        }
        else {
            GridSquareGameNotStarted(planesGridViewModel.isComputer,-1,guessOnSquare,
                squareSizeDp, squareSizePx, MaterialTheme.colorScheme.background, i)
        }

    }
}
