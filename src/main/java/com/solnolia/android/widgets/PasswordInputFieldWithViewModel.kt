/*
 * Renders a password text field whose text lives in a caller-supplied holder object, read and
 * written only through the getter and setter lambdas, plus a trailing button that flips a shared
 * visibility flag. The field reads passwordVisible to choose masked or plain display, and the
 * button writes that same MutableState, so a click recomposes both. The caller owns the flag and
 * the holder, and the field keeps no text of its own.
 */
package com.solnolia.android.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Each recomposition reads the text through viewModelGetter, and every edit goes to
 * viewModelSetter, so the setter must update something the getter returns, or typed characters
 * will not show.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> PasswordInputFieldWithViewModel(
    modifier: Modifier,
    viewModel: T,
    viewModelGetter: (T) -> String,
    viewModelSetter: (T, String) -> Unit,
    label: String,
    passwordVisible: MutableState<Boolean>,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {

    // Masking only changes what is drawn: the stored string stays the same, and
    // PasswordVisualTransformation shows each character as a bullet.
    val passwordVisualTransformation =
        if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()

    // singleLine keeps input to one row, and fillMaxWidth(0.75f) is chained after the caller's
    // modifier, so the field takes three quarters of the width it is given.
    OutlinedTextField(
        value = viewModelGetter(viewModel),
        onValueChange = remember(viewModelSetter, viewModel) { { viewModelSetter(viewModel, it) } },
        label = {
            Text(
                text = label,
                style = MaterialTheme.typography.titleMedium
            )
        },
        trailingIcon = { PasswordVisibility(passwordVisibility = passwordVisible) },
        visualTransformation = passwordVisualTransformation,
        singleLine = true,
        maxLines = 1,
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
        modifier = modifier
            .fillMaxWidth(0.75f)
    )
}

@Composable
fun PasswordVisibility(passwordVisibility: MutableState<Boolean>) {

    val passwordVisibilityState = passwordVisibility.value

    // The open eye means the text is shown, and the crossed-out eye means it is masked.
    val visibilityIcon =
        if (passwordVisibilityState) Icons.Filled.Visibility else Icons.Filled.VisibilityOff

    // The lambda is keyed on the value read above, so it negates the current state: with false, a
    // click writes true, and the field above then recomposes as plain text.
    IconButton(onClick = remember(passwordVisibilityState, passwordVisibility) { { passwordVisibility.value = !passwordVisibilityState } }) {
        Icon(
            visibilityIcon,
            contentDescription = "Password visibility icon"
        )
    }
}
