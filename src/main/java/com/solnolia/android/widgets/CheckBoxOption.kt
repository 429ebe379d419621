/*
 * Shows a check box and its label in one clickable row, and the row is the only click target.
 */
package com.solnolia.android.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A check box with its text; a click on either calls onClick, which sets the value that checked
 * reads.
 */
@Composable
fun CheckBoxOption(text: String, checked: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // With onCheckedChange null the Checkbox takes no clicks itself, so a click on the box
        // reaches the row's handler and onClick runs once.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = text)
    }
}
