/*
 * Draws one square of the board during board editing. The index becomes a column and a row, and
 * the view model reports whether a plane covers that point. For a covered point, the decoded
 * annotation becomes a code that is passed to GridSquareBoardEditing with the selected plane and
 * the click callback.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.core.util.Pair

/**
 * Define one square of the board, in case it is used for board editing
 * @param i The index indicating the position on the board
 * @param squareSizeDp the size of the square, in Density Independant pixels
 * @param squareSizePx the size of the square, in pixels
 */
@Composable
internal fun BoardSquareBoardEditing(
    i: Int, squareSizeDp: Int, squareSizePx: Float,
    planesGridViewModel: PlaneGridViewModel, onClick: (Int) -> Unit
)
{
    val colNo = planesGridViewModel.colNo
    // Row-major split: with colNo 10, index 23 gives row 2 and column 3.
    val row = i/colNo
    val col = i%colNo
    val positionAnswer: Pair<Boolean, Int> = planesGridViewModel.isPointOnPlane(col, row)
    // Empty squares use the overload that takes only sizes and colour, so they get no index and no
    // click callback.
    if (!positionAnswer.first) { // square is empty, not part of any plane
        GridSquareBoardEditing(squareSizeDp, squareSizePx, MaterialTheme.colorScheme.background)
    }
    else {
        val annotation = planesGridViewModel.getAnnotation(positionAnswer.second)
        val vAnnotation = planesGridViewModel.decodeAnnotation(annotation)
        // A single entry gives its value plus one (entry 2 gives 3), or -2 if it is negative; any
        // other number of entries gives -1.
        if (vAnnotation.size == 1) {
            val planeIndex = vAnnotation[0]
            GridSquareBoardEditing(
                planesGridViewModel.selectedPlane,
                if (planeIndex < 0) -2 else planeIndex+1,
                squareSizeDp,MaterialTheme.colorScheme.background, i, onClick
            )
        }
        else {
            GridSquareBoardEditing(planesGridViewModel.selectedPlane,-1,squareSizeDp,MaterialTheme.colorScheme.background, i, onClick)
        }
    }
}
