/*
 * Draws one square of the single-player board before play starts, on a square canvas widthDp on
 * each side. The annotation picks the fill colour through planeSquareColor and decides which
 * background helper draws it. A non-null guess is drawn on top. When the guess is dead, a
 * LaunchedEffect animates the canvas scale, which the Canvas modifier reads on each frame.
 */
package com.solnolia.android.screens.singleplayergame

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnolia.singleplayerengine.GuessPoint
import kotlinx.coroutines.delay

@Composable
fun GridSquareGameNotStarted(
    isComputer: Boolean,
    annotation: Int,
    guess: GuessPoint?,
    widthDp: Int,
    widthPx: Float,
    backgroundColor: androidx.compose.ui.graphics.Color,
    index: Int,
) {
    // Kept across recompositions so the animation's current value survives them; it starts at full
    // size, 1f.
    val scale = remember { Animatable(1f) }

    val isAlive = (guess == null) || (!guess.isDead())
    // Keyed on isAlive, so the effect restarts only when the square turns dead or back alive, not
    // on every recomposition.
    LaunchedEffect(isAlive) {
        // A dead guess pulses: scale flips to its complement and back
        if ((guess != null) && (guess.isDead())) {
            val tweenDurationMs = 800

            // From the resting 1f the target is 1f - 1f = 0f, so the square shrinks to nothing;
            // the overshoot easing carries it briefly past the target before it settles.
            scale.animateTo(
                (1f - scale.value),
                animationSpec = tween(
                    durationMillis = tweenDurationMs,
                    easing = {
                        OvershootInterpolator(1f).getInterpolation(it)
                    }
                )
            )

            // scale.value is now 0f, so the target is 1f and the square grows back to full size.
            scale.animateTo(
                (1f - scale.value),
                animationSpec = tween(
                    durationMillis = tweenDurationMs,
                    easing = {
                        OvershootInterpolator(1f).getInterpolation(it)
                    }
                )
            )
        }
        // Suspends for 2 s after any animation; if isAlive changes meanwhile, LaunchedEffect
        // cancels this run and starts a new one.
        delay(2000)
    }


    Canvas(
        modifier = Modifier
            .width(widthDp.dp)
            .height(widthDp.dp)
            .background(backgroundColor)
            .scale(scale.value),
    ) {
        val foreColor = planeSquareColor(annotation, backgroundColor)


        // Annotation 0 marks a square with no plane part and gets the non-plane background; every
        // other value gets the plane background.
        if (annotation != 0) {
            drawPlaneBoardSquareBackground(
                sizePx = size.width,
                color = foreColor,
                drawScope = this
            )
        } else {
            drawNonPlaneBoardSquareBackground(
                sizePx = size.width,
                color = foreColor,
                drawScope = this
            )
        }

        guess?.let {
            drawPlaneBoardSquareGuess(
                sizePx = size.width,
                guess = it,
                drawScope = this
            )
        }
    }
}

/** The colour of a square by its annotation (see BoardSquareGame): -2 cockpit, -1 overlap, 1-3 plane. */
fun planeSquareColor(annotation: Int, backgroundColor: Color): Color {
    val color80Gray = Color(80, 80, 80)
    val color120Gray = Color(120, 120, 120)
    val color160Gray = Color(160, 160, 160)

    // Unlisted values, including 0, fall back to backgroundColor, so those squares match the
    // Canvas background.
    return when (annotation) {
        -2 -> Color.Blue
        -1 -> Color.Red
        1 -> color80Gray
        2 -> color120Gray
        3 -> color160Gray
        else -> backgroundColor
    }
}
