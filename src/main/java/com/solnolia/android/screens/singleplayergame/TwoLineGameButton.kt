/*
 * Draws a tappable square card with two lines of text stacked and centered. It uses the same
 * enabled-based background and border colors as StatsValueField. A tap calls clickFunction with
 * planeGridViewModel, but only while enabled is true. The caller's modifier sets the size, and the
 * column fills the card so both lines stay centered.
 */
package com.solnolia.android.screens.singleplayergame

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.solnolia.android.widgets.AutoResizedText

/**
 * The view model is handed to clickFunction on each tap, not captured by the caller's lambda.
 */
@Composable
fun TwoLineGameButton(
    text1: String,
    text2: String,
    planeGridViewModel: PlaneGridViewModel,
    modifier: Modifier,
    enabled: Boolean,
    clickFunction: (PlaneGridViewModel) -> Unit
) {
    // This is the same color choice as in StatsValueField, so buttons and value fields look the
    // same in each state; change both together.
    val boxBgColor = if (enabled) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.tertiaryContainer
    }

    val boxBorderColor = when (enabled) {
        true -> Color.Transparent
        false -> MaterialTheme.colorScheme.tertiary
    }

    // The padding is applied before clickable, so the 1dp margin around the card is outside the
    // tap area. A caller size of 40dp gives a 38dp touchable card.
    Card(
        modifier = modifier
            .padding(1.dp)
            .clickable {
                // The click handler stays attached when disabled, so taps are still received. This
                // check is the only thing that keeps clickFunction from running.
                if (enabled) {
                    clickFunction(planeGridViewModel)
                }
            },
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
            // text1 is drawn above text2. Each line is a separate AutoResizedText call, so each
            // line is laid out on its own rather than as one string.
            AutoResizedText(
                text = text1,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            AutoResizedText(
                text = text2,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
