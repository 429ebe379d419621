/*
 * Checks under Robolectric that the toolbar's Help button shows the help of the screen that is
 * open, and that Help is disabled on the multiplayer statistics screen.
 */
package com.solnolia.android

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithApp() {
    @Test
    fun helpShowsTheCurrentScreensHelp() {
        // Waits for the starting screen, which shows Done, before pressing Help. The help text is
        // matched as a substring of a longer text.
        await { shows("Done") }
        composeRule.onNodeWithContentDescription("Help").performClick()
        composeRule.onNodeWithText("Press Done when no planes overlap", substring = true).assertExists()
        openFromMenu("Multiplayer game statistics")
        await { shows("Multiplayer Game Statistics Screen") }
        composeRule.onNodeWithContentDescription("Help").assertIsNotEnabled()
    }
}
