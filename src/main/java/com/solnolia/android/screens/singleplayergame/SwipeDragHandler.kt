/*
 * Passes every drag event in a pointer-input scope to treatSwipeHorizontal and writes the returned
 * swipe lengths and time back into shared Ref holders. Each call therefore starts from the values
 * the previous call left.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Pointer input handler for the board editing screen: every drag event is passed to
 * treatSwipeHorizontal, which returns the updated swipe lengths and timestamp.
 */
internal class SwipeDragHandler(
    private val swipeThresh: Float,
    private val consecSwipeThresh: Int,
    private val swipeLengthX: Ref.FloatRef,
    private val swipeLengthY: Ref.FloatRef,
    private val squareSizePx: Float,
    private val curTime: Ref.ObjectRef<Date>,
    private val playerGridViewModel: PlayerGridViewModelSinglePlayer
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // detectDragGestures suspends while the pointer scope is active. The holders are read
        // before each call and overwritten after it, and nothing here resets them between
        // gestures, so whoever created the Refs sees the latest values.
        scope.detectDragGestures(
            onDrag = { _, dragAmount ->
                val result = treatSwipeHorizontal(
                    swipeThresh, consecSwipeThresh, swipeLengthX.element,
                    swipeLengthY.element, squareSizePx,
                    curTime.element, dragAmount, playerGridViewModel
                )
                swipeLengthX.element = result.first
                swipeLengthY.element = result.second
                curTime.element = result.third
            }
        )
    }
}
