/*
 * Renders a read-only integer centered in a square-cornered Material 3 card. The caller's modifier
 * sets the card's size, and the inner column fills that size so the number stays centered at any
 * size. Background and border follow the enabled state, while the text color follows highlight.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Shows a number in a fixed card. enabled sets only the box colors. highlight sets only the text
 * color, so a disabled field can still show a highlighted value.
 */
@Composable
fun StatsValueField(
    value: Int,
    enabled: Boolean,
    modifier: Modifier,
    highlight: Boolean
) {
    // Enabled fields use surfaceVariant and disabled ones tertiaryContainer; TwoLineGameButton
    // uses the same pair, so both should change together.
    val boxBgColor = if (enabled) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.tertiaryContainer
    }

    // The stroke is always 2dp wide and only its color changes, so toggling enabled changes color
    // but never the border thickness.
    val boxBorderColor = when (enabled) {
        true -> Color.Transparent
        false -> MaterialTheme.colorScheme.tertiary
    }

    // The padding comes after the caller's modifier, so it sits inside the caller's size: a
    // 40dp-wide modifier gives a 38dp card, and two neighbouring fields end up 2dp apart.
    Card(
        modifier = modifier.padding(1.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = boxBgColor,
        ),
        border = BorderStroke(2.dp, boxBorderColor),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For example, value 7 with highlight true shows "7" in the error color, whether the
            // field is enabled or not.
            Text(
                text = value.toString(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (highlight) { MaterialTheme.colorScheme.error } else {MaterialTheme.colorScheme.onPrimaryContainer }
            )
        }
    }
}
