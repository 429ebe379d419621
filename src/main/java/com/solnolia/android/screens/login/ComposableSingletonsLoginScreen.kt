/*
 * Keeps two shared composable lambdas that show localized button labels; their RowScope receiver
 * lets them serve as a button's content slot, and each text is read from string resources when
 * composed.
 */
package com.solnolia.android.screens.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solnolia.android.R

/**
 * Silences the property-naming inspection for the backtick-quoted names below.
 */
@Suppress("PrivatePropertyName")
object `ComposableSingletons$LoginScreenKt` {
    // Content of the logout button
    internal val `lambda$-113020171` : @Composable() (RowScope.() -> Unit) = @Composable { Text(
            text = stringResource(R.string.logout)
    ) }

    // Content of the submit button
    internal val `lambda$-293967348` : @Composable() (RowScope.() -> Unit) = @Composable { Text(
            text = stringResource(R.string.submit)
    ) }
}
