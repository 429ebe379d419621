/*
 * Holds one shared composable lambda that shows the localized send-message label as the content of
 * a row-scoped slot.
 */
package com.solnolia.android.screens.conversation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.solnolia.android.R

internal object ComposableSingletonsConversationScreen {
    val `lambda$908216811`: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.sendmessage)) }
}
