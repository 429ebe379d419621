/*
 * Arranges a game board's child composables in a grid of equal, fixed-size cells.
 * GameBoardSinglePlayer hands its content to a Compose Layout that uses the column-major policy,
 * while the row-major policy builds the same cells but fills them row by row. Each policy first
 * measures every child to exactly one cell. It then places the children in order while tracking a
 * running offset, so the order of children in content decides where each one appears.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * rows and cols must be positive, because both policies divide the available size by them; zero
 * makes measurement throw ArithmeticException.
 */
@Composable
fun GameBoardSinglePlayer(
    rows: Int,
    cols: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = gameBoardSinglePlayerMeasurePolicyCol(rows, cols)
    )
}

// Places the cells row by row, starting a new row every `cols` items.
fun gameBoardSinglePlayerMeasurePolicyRow(rows: Int, cols: Int) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Every child gets a fixed cell size from integer division: maxWidth 1000 with cols 3
        // gives 333-pixel cells, leaving 1 pixel unused at the right edge.
        val placeables =
            measurables.map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minWidth = constraints.maxWidth / cols,
                        maxWidth = constraints.maxWidth / cols,

                        minHeight = constraints.maxHeight / rows,
                        maxHeight = constraints.maxHeight / rows
                    )
                )
            }


        // The board takes the full maximum size no matter how many children there are.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            var yPosition = 0
            var xPosition = 0
            var nextOffsetY = 0

            placeables.forEachIndexed { index, placeable ->
                if (index % cols == 0) {
                    // Moving down by the tallest cell of the finished row keeps rows from
                    // overlapping; at index 0 this adds 0.
                    yPosition += nextOffsetY
                    xPosition = 0
                    nextOffsetY = 0
                }

                placeable.placeRelative(xPosition, yPosition)

                xPosition += placeable.width

                // Keeps the tallest cell of the current row, which becomes the next row's vertical
                // step.
                if (nextOffsetY < placeable.height) {
                    nextOffsetY = placeable.height
                }
            }
        }
    }
}

// Places the cells column by column, starting a new column every `rows` items.
fun gameBoardSinglePlayerMeasurePolicyCol(rows: Int, cols: Int) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Cells are measured exactly as in the row-major policy, so the two policies differ only
        // in placement order.
        val placeables =
            measurables.map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minWidth = constraints.maxWidth / cols,
                        maxWidth = constraints.maxWidth / cols,

                        minHeight = constraints.maxHeight / rows,
                        maxHeight = constraints.maxHeight / rows
                    )
                )
            }


        return layout(constraints.maxWidth, constraints.maxHeight) {
            var yPosition = 0
            var xPosition = 0
            var nextOffsetX = 0

            placeables.forEachIndexed { index, placeable ->
                if (index % rows == 0) {
                    // With rows 3, index 3 starts the second column, shifted right by the widest
                    // cell of the first column.
                    xPosition += nextOffsetX
                    yPosition = 0
                    nextOffsetX = 0
                }

                placeable.placeRelative(xPosition, yPosition)

                // The next cell in this column goes directly below the current one.
                yPosition += placeable.height

                // Keeps the widest cell of the current column, which becomes the next column's
                // horizontal step.
                if (nextOffsetX < placeable.width) {
                    nextOffsetX = placeable.width
                }
            }
        }
    }
}
