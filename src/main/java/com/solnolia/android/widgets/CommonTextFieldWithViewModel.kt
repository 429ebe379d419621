/*
 * Shows a single-line outlined text field for a view model of any type T. The text is read through
 * viewModelGetter on every recomposition, and each edit goes to viewModelSetter, so the view model
 * alone holds the text. If the setter ignores a value, the field keeps showing the old text.
 * Colours come from the MaterialTheme colour scheme: tertiary marks the cursor and the focused
 * border, and the container matches the background.
 */
package com.solnolia.android.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Text field that reads and writes a value of any view model through the two lambdas, looking
 * like PasswordInputFieldWithViewModel.
 */
@Composable
fun <T> CommonTextFieldWithViewModel(
    modifier: Modifier,
    viewModel: T,
    viewModelGetter: (T) -> String,
    viewModelSetter: (T, String) -> Unit,
    label: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // fillMaxWidth(0.75f) is chained after the caller's modifier, so the field takes three
    // quarters of the width its parent offers, for example 300 dp of 400 dp. The default
    // KeyboardActions.Default adds no handlers.
    OutlinedTextField(
        value = viewModelGetter(viewModel),
        onValueChange = { viewModelSetter(viewModel, it) },
        label = { Text(text = label, style = MaterialTheme.typography.titleMedium) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        shape = RoundedCornerShape(15.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
            cursorColor = MaterialTheme.colorScheme.tertiary,
            focusedBorderColor = MaterialTheme.colorScheme.tertiary,
            unfocusedBorderColor = MaterialTheme.colorScheme.outline,
            focusedLabelColor = MaterialTheme.colorScheme.onSurface,
            unfocusedLabelColor = MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background
        ),
        modifier = modifier.fillMaxWidth(0.75f)
    )
}
