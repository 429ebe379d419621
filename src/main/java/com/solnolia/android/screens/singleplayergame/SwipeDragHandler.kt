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
    private var _swipeThresh: Float,
    private var _consecSwipeThresh: Int,
    private var _swipeLengthX: Ref.FloatRef,
    private var _swipeLengthY: Ref.FloatRef,
    private var _squareSizePx: Float,
    private var _curTime: Ref.ObjectRef<Date>,
    private var _playerGridViewModel: PlayerGridViewModelSinglePlayer
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDrag = { _, dragAmount ->
                val vector = treatSwipeHorizontal(
                    _swipeThresh, _consecSwipeThresh, _swipeLengthX.element,
                    _swipeLengthY.element, _squareSizePx,
                    _curTime.element, dragAmount, _playerGridViewModel
                )
                _swipeLengthX.element = vector.first
                _swipeLengthY.element = vector.second
                _curTime.element = vector.third
            }
        )
    }
}
