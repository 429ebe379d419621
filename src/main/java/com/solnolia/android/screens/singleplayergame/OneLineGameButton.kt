/*
 * Shows a one-line game action as a square-cornered Card with centred text and passes the view
 * model to onClick when tapped. The enabled flag sets the card's colours and border and decides
 * whether a tap is acted on.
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

@Composable
fun OneLineGameButton(
    text: String,
    planeGridViewModel: PlaneGridViewModel,
    modifier: Modifier,
    enabled: Boolean,
    onClick: (PlaneGridViewModel) -> Unit,
) {

    // Enabled cards use surfaceVariant with a transparent border; disabled cards use
    // tertiaryContainer framed by a 2 dp tertiary border.
    Card(
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = if (enabled) MaterialTheme.colorScheme.surfaceVariant
            else MaterialTheme.colorScheme.tertiaryContainer
        ),
        border = BorderStroke(2.dp, if (!enabled) MaterialTheme.colorScheme.tertiary else Color.Transparent),
        modifier = modifier
            .padding(1.dp)
            .clickable {
                // The clickable modifier is applied whatever enabled is, so taps on a disabled
                // button are still received; this check drops them before onClick.
                if (enabled)
                    onClick(planeGridViewModel)
            },

    ) {
        // Fills the card and centres its content on both axes.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AutoResizedText(
                text,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}
