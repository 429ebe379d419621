package com.solnolia.android.screens.multiplayergame

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solnolia.android.screens.singleplayergame.treatSwipeVertical
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Passes drag gestures to the vertical swipe handling and stores the updated swipe state.
 */
internal class VerticalSwipeDragHandler(
    private val swipeThresh: Float,                    // single swipe threshold
    private val consecSwipeThresh: Int,                // consecutive swipe threshold
    private val swipeLengthX: Ref.FloatRef,            // gives access to swipeLengthX variable (x-axis)
    private val swipeLengthY: Ref.FloatRef,            // gives access to swipeLengthY variable (y-axis)
    private val squareSizePx: Float,
    private val curTime: Ref.ObjectRef<Date>,          // gives access to the Date object for current time
    private val playerGridViewModel: PlayerGridViewModelMultiPlayer
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Swipe lengths and time sit in Ref holders shared outside this handler, so they outlive
        // each onDrag call. Each call passes in the previous values and writes back the returned
        // triple, so the next drag event builds on the accumulated swipe. Without the write-back,
        // every event would start again from stale state.
        detectVerticalDragGestures(
            onVerticalDrag = { _: PointerInputChange, amount: Float ->

                val result = treatSwipeVertical(
                    swipeThresh,
                    consecSwipeThresh,
                    swipeLengthX.element,
                    swipeLengthY.element,
                    squareSizePx,
                    curTime.element,
                    Offset(0f, amount),
                    playerGridViewModel
                )
                swipeLengthX.element = result.first
                swipeLengthY.element = result.second
                curTime.element = result.third

            }
        )
    }
}
