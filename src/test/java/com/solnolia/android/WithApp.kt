package com.solnolia.android

import android.os.Looper.getMainLooper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.solnolia.stubs.PlanesStubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity as the app starts it, with the stand-in server on a free port, which the app's
 * RetrofitModule is pointed at before the activity starts.
 */
abstract class WithApp {
    protected val server = PlanesStubServer().start().also { System.setProperty("planes.server.url", it.url) }

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopServer() = server.stop()

    protected fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The view models' calls and polls end on the paused main looper, whose clock this advances.
    protected fun await(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** Opens a screen from the menu drawer, whose entries carry their name on their icon. */
    protected fun openFromMenu(entry: String) {
        composeRule.onNodeWithContentDescription("Open the menu").performClick()
        composeRule.onNode(hasContentDescription(entry) and hasClickAction()).performClick()
        composeRule.waitForIdle()
    }
}
