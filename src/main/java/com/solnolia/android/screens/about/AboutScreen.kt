/*
 * Shows the credits as a scrolling column of entries built from string resources, two of which
 * have a link button. Composing the screen also tells the app frame which title and screen are
 * current, and hides the popup.
 */
package com.solnolia.android.screens.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.solnolia.android.R

/**
 * The credits and the software version.
 */
@Composable
fun AboutScreen(
    modifier: Modifier,
    currentTitleState: MutableState<String>,
    currentScreenState: MutableState<String>,
    showPopupState: MutableState<Boolean>,
) {
    // Written on every composition, so whichever screen composes last sets the title and the
    // screen name.
    currentTitleState.value = stringResource(R.string.about)
    currentScreenState.value = "About"
    showPopupState.value = false

    // Rebuilt on each composition. Only the Compose and icon entries get a link and a button text,
    // so only those two show a button.
    val entries = listOf(
        AboutEntryModel(stringResource(R.string.software_version_title), stringResource(R.string.software_version)),
        AboutEntryModel(stringResource(R.string.credits_software_title), stringResource(R.string.credits_software_content),
            "https://developer.android.com/compose", stringResource(R.string.credits_software_button)),
        AboutEntryModel(stringResource(R.string.credits_graphics_title),
            stringResource(R.string.credits_graphics_content) + "\n" + stringResource(R.string.credits_graphics_content1),
            "https://fonts.google.com/icons", stringResource(R.string.credits_graphics_button)),
        AboutEntryModel(stringResource(R.string.credits_tools_title), stringResource(R.string.credits_tools)),
        AboutEntryModel(stringResource(R.string.credits_othercontributions_title),
            listOf(R.string.credits_othercontributions, R.string.credits_othercontributions_1,
                R.string.credits_othercontributions_2, R.string.credits_othercontributions_3)
                .map { stringResource(it) }.joinToString("\n")),
    )
    // The same context is handed to every row.
    val context = LocalContext.current
    // verticalScroll lets the entries scroll when they are taller than the screen.
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        entries.forEach { AboutEntryRow(it, context) }
    }
}
