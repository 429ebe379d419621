/*
 * Renders a popup body with no buttons: a title in the theme's medium title style above a
 * justified description in the medium body style, stacked top to bottom from the start edge.
 */
package com.solnolia.android.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A simple Text Popup without the button on it
 */
@Composable
fun TextPopupWithoutButton(title: String, description: String) {
    // The column's 15 dp padding adds to each Text's own 15 dp, so text sits 30 dp from the sides,
    // and title and description are 30 dp apart.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(15.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
        // Justify stretches every wrapped line except the last to the full width.
        Text(
            text = description,
            modifier = Modifier
                .padding(15.dp),
            textAlign = TextAlign.Justify,
            style = MaterialTheme.typography.bodyMedium
        )

    }

}
