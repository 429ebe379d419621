package com.solnolia.android.screens.multiplayergame

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solnolia.android.screens.singleplayergame.treatSwipeHorizontal
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Passes drag gestures to the horizontal swipe handling and stores the updated swipe state.
 */
internal class HorizontalSwipeDragHandler(
    private val swipeThresh: Float,                    // single swipe threshold
    private val consecSwipeThresh: Int,                // consecutive swipe threshold
    private val swipeLengthX: Ref.FloatRef,            // gives access to swipeLengthX variable (x-axis)
    private val swipeLengthY: Ref.FloatRef,            // gives access to swipeLengthY variable (y-axis)
    private val squareSizePx: Float,
    private val curTime: Ref.ObjectRef<Date>,          // gives access to the Date object for current time
    private val playerGridViewModel: PlayerGridViewModelMultiPlayer
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Like the vertical handler, this keeps swipe state in shared Ref holders across drag
        // events. The returned triple is written back in order: x length, y length, then time. The
        // next treatSwipeHorizontal call then continues from the accumulated values instead of the
        // values captured at creation.
        detectHorizontalDragGestures(
            onHorizontalDrag = { _: PointerInputChange, amount: Float ->

                val result = treatSwipeHorizontal(
                    swipeThresh,
                    consecSwipeThresh,
                    swipeLengthX.element,
                    swipeLengthY.element,
                    squareSizePx,
                    curTime.element,
                    Offset(amount, 0f),
                    playerGridViewModel
                )
                swipeLengthX.element = result.first
                swipeLengthY.element = result.second
                curTime.element = result.third

            }
        )
    }
}
