/*
 * Draws one about-screen entry as a full-width column with its title and body text. When the entry
 * reports a button, it adds a right-aligned button that opens the entry's link through the
 * composition's URI handler.
 */
package com.solnolia.android.screens.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

@Composable
fun AboutEntryRow(entry: AboutEntryModel, context: Context) {
    // Read here in composable scope because composition locals cannot be read inside the click
    // lambda.
    val uriHandler = LocalUriHandler.current
    Column(
        Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(entry.title, style= MaterialTheme.typography.titleMedium)
        Text(entry.text, style= MaterialTheme.typography.bodyMedium)
        // The link and button label are only read when this check passes.
        if (entry.hasButton()) {
            // Keyed on handler and entry, so the same lambda is reused across recompositions until
            // either changes.
            val callbackOnButton = remember(uriHandler, entry) {
                {
                    uriHandler.openUri(entry.linkButton)
                }
            }
            Button(
                onClick = callbackOnButton,
                Modifier.align(Alignment.End),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            ) {
                Text(entry.textButton)
            }
        }
    }
}
