/*
 * Shows a rounded outlined text field for a chat message whose text lives only in a
 * ConversationViewModel. Each recomposition reads the text through viewModelGetter, and each
 * keystroke hands the new text to viewModelSetter, so the field shows an edit only once the setter
 * stores it. The keyboard type, IME action and its handlers all come from the caller.
 */
package com.solnolia.android.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.solnolia.android.screens.conversation.ConversationViewModel

/**
 * The text of the chat message to send, kept in the conversation's view model; it may span a
 * few lines.
 */
@Composable
fun ChatMessageInputFieldWithViewModel(
    modifier: Modifier,
    viewModel: ConversationViewModel,
    viewModelGetter: (ConversationViewModel) -> String,
    viewModelSetter: (ConversationViewModel, String) -> Unit,
    labelHint: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions
) {
    // The field is not singleLine, and maxLines only caps its height at 4 lines; longer text
    // scrolls inside the field.
    OutlinedTextField(
        value = viewModelGetter(viewModel),
        onValueChange = { viewModelSetter(viewModel, it) },
        label = { Text(labelHint) },
        maxLines = 4,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        shape = RoundedCornerShape(15.dp),
        modifier = modifier
    )
}
