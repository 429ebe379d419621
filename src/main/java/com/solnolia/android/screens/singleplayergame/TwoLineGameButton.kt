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
 * The view model is handed to onClick on each tap, not captured by the caller's lambda.
 */
@Composable
fun TwoLineGameButton(
    textLine1: String,
    textLine2: String,
    planesGridViewModel: PlaneGridViewModel,
    modifier: Modifier,
    enabled: Boolean,
    onClick: (PlaneGridViewModel) -> Unit
) {
    val boxBgColor = if (enabled) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.tertiaryContainer
    }

    // The border is always 2dp wide. Transparent when enabled keeps the layout the same whether
    // enabled or not.
    val boxBorderColor = when (enabled) {
        true -> Color.Transparent
        false -> MaterialTheme.colorScheme.tertiary
    }

    Card(
        modifier = modifier
            .padding(1.dp)
            .clickable {
                // The click handler stays attached when disabled, so taps are still received. This
                // check is the only thing that keeps onClick from running.
                if (enabled) {
                    onClick(planesGridViewModel)
                }
            },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = boxBgColor,
        ),
        border = BorderStroke(2.dp, boxBorderColor),
    ) {
        // Both lines are stacked and centred as a group within the card.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AutoResizedText(
                text = textLine1,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            AutoResizedText(
                text = textLine2,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
