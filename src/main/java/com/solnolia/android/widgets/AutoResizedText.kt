/*
 * Fits one line of text by repeated layout. Each layout that overflows shrinks the font by ten
 * percent, which triggers another layout. This repeats until the text fits or the size is 6 or
 * less, and drawing is held back until then.
 */
package com.solnolia.android.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.style.TextOverflow

/**
 * One line of text whose font shrinks until it fits its width; it is drawn once it fits.
 */
@Composable
fun AutoResizedText(text: String, modifier: Modifier = Modifier) {
    val style = MaterialTheme.typography.bodyLarge
    // Keyed on text, so new text starts again from the theme size; for example, from 16 the sizes
    // go 14.4, then 12.96, and so on.
    var fontSize by remember(text) { mutableStateOf(style.fontSize) }
    var fits by remember(text) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        style = style.copy(fontSize = fontSize),
        softWrap = false,
        overflow = TextOverflow.Clip,
        onTextLayout = { result ->
            if (result.didOverflowWidth && fontSize.value > 6f) fontSize *= 0.9f else fits = true
        }
    )
}
