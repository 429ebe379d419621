package com.solnolia.android

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.stubs.PlanesStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.shadows.ShadowToast

/**
 * MainActivity as the app starts it, with the stand-in server on a free port, which the app's
 * RetrofitModule is pointed at before the activity starts.
 */
abstract class WithApp {
    /**
     * The property is JVM-wide and must be set before the activity's RetrofitModule is used.
     * Declaring this field before the rule ensures that.
     */
    protected val server = PlanesStubServer().start().also { System.setProperty("planes.server.url", it.url) }

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /** The app's own user API built a second time against the stand-in: a second user's calls. */
    protected val users = RetrofitModule().run {
        PlanesUserRepository(providePlanesUserApi(provideRetrofit(ApplicationProvider.getApplicationContext<Context>())))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * True if any node has exactly that text. It checks once and does not wait.
     */
    protected fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun await(done: () -> Boolean) = composeRule.await(done)

    /** Opens a screen from the menu drawer, whose entries carry their name on their icon. */
    protected fun openFromMenu(entry: String) {
        composeRule.onNodeWithContentDescription("Open the menu").performClick()
        // performScrollTo brings an entry that lies below the visible part of the drawer into view
        // before the click.
        composeRule.onNode(hasContentDescription(entry) and hasClickAction()).performScrollTo().performClick()
        composeRule.waitForIdle()
    }

    /** Taps the screen's control with that text (not the menu entry of that name). */
    protected fun tap(text: String) {
        // Excluding nodes that have a description keeps the menu entries, which are named on their
        // icons, from matching together with the screen's button.
        composeRule.onNode(hasText(text) and hasClickAction() and keyNotDefined(SemanticsProperties.ContentDescription)).performClick()
        composeRule.waitForIdle()
    }

    /**
     * Finds the field by its label text and replaces its whole content.
     */
    protected fun type(label: String, text: String) = composeRule.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(text)

    /** The square (row, col) of the board shown: the board's clickable squares go column by column. */
    protected fun square(row: Int, col: Int) = composeRule.onAllNodes(hasClickAction()
        and keyNotDefined(SemanticsProperties.Text) and keyNotDefined(SemanticsProperties.ContentDescription))[row * 10 + col]

    /** A second user's account made through the stand-in, logged in there. */
    protected fun account(name: String, password: String = "secret1") = runBlocking {
        // !! fails the test if registration returns no data.
        val check = users.register(name, password).data!!
        users.noRobotRequest(NoRobotRequest(check.m_RequestId, check.m_Images.map { PlanesStubServer.shows(it) == check.m_Question }))
        users.login(name, password).data!!
    }

    /** The app's user: an account made through the stand-in, then logged in on the login screen. */
    protected fun logIn(name: String) {
        account(name)
        // The account exists on the server before the app's first screen, which shows Done, is
        // awaited and the menu is opened.
        await { shows("Done") }
        openFromMenu("Login")
        type("User name", name)
        type("Password", "secret1")
        tap("Login")
        // Success is judged by the toast text alone.
        await { toast() == "Login successful" }
    }
}
