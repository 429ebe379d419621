/*
 * Tests the splash screen's version check against a PlanesStubServer on the loopback address.
 * viewModel sets the planes.server.url system property before the Retrofit module is built, and
 * stop clears it after each test so it doesn't carry over. With no server listening, a combined
 * toast must appear and the splash must still go on to board editing. A different version must
 * leave server_version_error in the view model.
 */
package com.solnolia.android.screens.splash

import android.content.Context
import android.os.Looper.getMainLooper
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.R
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.repository.PlanesVersionRepository
import com.solnolia.android.withComponentActivity
import com.solnolia.stubs.PlanesStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates a new instance for each test, so every test gets its own freshly started
     * server.
     */
    private val server = PlanesStubServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("planes.server.url")
    }

    /**
     * The property is set before provideRetrofit is called; the default uses this test's own
     * server.
     */
    private fun viewModel(url: String = server.url): SplashScreenViewModel {
        System.setProperty("planes.server.url", url)
        val module = RetrofitModule()
        return SplashScreenViewModel(PlanesVersionRepository(module.providePlanesVersionApi(module.provideRetrofit(context))))
    }

    /** Shows the splash in a NavHost and waits until it has gone on to the game. */
    private fun showSplash(viewModel: SplashScreenViewModel) {
        composeRule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "Splash") {
                composable("Splash") {
                    SplashScreen(Modifier, mutableStateOf(""), mutableStateOf(""), mutableStateOf(true), navController, viewModel)
                }
                composable("SinglePlayerBoardEditing") { Text("board editing") }
            }
        }
        // Waits up to 10 s for the board-editing route; if it is never reached, the test fails
        // here.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("board editing").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun serverDownTellsThatMultiplayerIsNotAvailable() {
        // Starting and stopping a server yields the URL of a port that nothing listens on anymore.
        val down = PlanesStubServer().start()
        val url = down.url
        down.stop()
        showSplash(viewModel(url))
        // The toast joins the two strings with one space, in this order.
        assertEquals(context.getString(R.string.version_error) + " " + context.getString(R.string.multiplayer_not_available),
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun otherVersionIsAMismatch() {
        val viewModel = viewModel()
        // A version beginning with "0." can never equal VERSION "1.0", which the server answers.
        viewModel.checkVersion("0." + context.getString(R.string.software_version))
        // Runs posted main-looper work until the check finishes; this loops forever if loading
        // never clears.
        while (viewModel.loading) shadowOf(getMainLooper()).idle()
        assertEquals(R.string.server_version_error, viewModel.error)
    }
}
