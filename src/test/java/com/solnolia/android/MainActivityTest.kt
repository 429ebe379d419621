package com.solnolia.android

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithApp() {
    @Test
    fun opensPastTheSplashAndEachMenuEntryOpensItsScreen() {
        await { shows("Done") }
        // Each entry, and a text its screen shows and the screen before does not
        listOf(
            "Login" to "User name",
            "Preferences" to "Computer skill",
            "Videos" to "Positioning planes tutorial",
            "Register" to "User name",
            "About" to "Software version",
            "Multiplayer game statistics" to "Multiplayer Game Statistics Screen",
            "Single player game" to "Start new",
        ).forEach { (entry, text) ->
            openFromMenu(entry)
            await { shows(text) }
        }
        // Until login
        composeRule.onNodeWithContentDescription("Open the menu").performClick()
        listOf("Chat", "Delete user", "Create or connect to a game").forEach {
            composeRule.onNode(hasContentDescription(it) and hasClickAction()).performClick()
        }
        assertFalse(shows("No user is logged in"))
    }

    @Test
    fun helpShowsTheCurrentScreensHelp() {
        await { shows("Done") }
        composeRule.onNodeWithContentDescription("Help").performClick()
        composeRule.onNodeWithText("Press Done when no planes overlap", substring = true).assertExists()
        openFromMenu("About")
        await { shows("Software version") }
        composeRule.onNodeWithContentDescription("Help").assertIsNotEnabled()
    }
}
