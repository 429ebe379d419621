package com.solnolia.android.screens.login

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.di.DataStoreModule
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.di.RoomModule
import com.solnolia.android.repository.ChatDbRepository
import com.solnolia.android.repository.NewMessagesDbRepository
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.android.screens.WithStandIn
import com.solnolia.android.screens.chat.ChatUserListViewModel
import com.solnolia.android.screens.createmultiplayergame.CreateViewModel
import com.solnolia.android.screens.preferences.PreferencesViewModel
import com.solnolia.multiplayerengine.MultiplayerRound
import com.solnolia.singleplayerengine.PlaneRound
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : WithStandIn() {
    private val login = LoginViewModel(repository)
    private val db = RoomModule().providePlanesDatabase(context)
    private val chat = ChatUserListViewModel(repository, ChatDbRepository(db.chatDao()), NewMessagesDbRepository(db.newMessagesDao()))
    private val prefs = PreferencesViewModel(DataStoreModule().provideDataStore(context))
    private val create = CreateViewModel(gameRepository())
    /**
     * A 10 by 10 board with 3 planes, built from plain PlaneRounds.
     */
    private val round = MultiplayerRound(object : PlaneRound.Factory {
        override fun createPlaneRound(rowNo: Int, colNo: Int, planeNo: Int) = PlaneRound(rowNo, colNo, planeNo)
    }, 10, 10, 3)

    /** The chat's polls, which read and write the database, end before it closes. */
    @After
    fun closeDb() {
        chat.viewModelScope.cancel()
        // cancel only requests cancellation. Waiting until no child job is left keeps a running
        // poll from touching the closed database.
        await { chat.viewModelScope.coroutineContext.job.children.none() }
        db.close()
    }

    /** The screen beside the routes it opens; a new padding recomposes it. */
    private fun showScreen(autologin: Boolean, padding: Int = 0) = mutableStateOf(padding).also { pad ->
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "Login") { composable("Login") {}; composable("Chat") {} }
            LoginScreen(Modifier.padding(pad.value.dp), title, screen, popup, mutableStateOf(false), nav, login, chat, prefs, create, round, autologin)
        }
    }

    @Test
    fun logOutStopsTheChatAndLeavesTheGame() {
        showScreen(false)
        createAccount("alice", "secret1")
        login.logIn("alice", "secret1")
        create.setCredentials(login.getLoggedInToken()!!, login.getLoggedInUserId()!!, "alice")
        create.gameName = "game3"
        create.createGame()
        await { create.joinedGame == "game3" }
        // One guess gives the round a move, which logout is expected to clear.
        round.playerGuess(0, 0)
        composeRule.onNodeWithText("Logout").performClick()
        await { !login.isLoggedIn() }
        // Both polls have stopped, no game is joined, and the round's move count is back to 0.
        assertEquals(listOf(true, true, "", 0), listOf(chat.pollingStop, create.pollingStop, create.joinedGame, round.stats_NoPlayerMoves()))
        // The next user's login on the same screen is the one stored for autologin.
        createAccount("bob1", "secret2")
        login.logIn("bob1", "secret2")
        assertEquals("bob1", prefs.userName)
    }

    @Test
    fun autologinIsHandledOnceWhateverRecomposes() {
        createAccount("alice", "secret1")
        // Stored credentials, present before the screen is composed with autologin on.
        prefs.userName = "alice"
        prefs.password = "secret1"
        val padding = showScreen(true)
        // Waits for both the login and its toast.
        await { login.isLoggedIn() && ShadowToast.shownToastCount() > 0 }
        // Changing the padding from 0 to 1 recomposes the screen. A second autologin would show a
        // second toast, so the count must stay at 1.
        padding.value = 1
        composeRule.waitForIdle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun anErrorPageFromTheServerIsShownAsAnError() {
        // A JDK HTTP server on any free local port. It answers every path with 502 and an HTML
        // body.
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A response length of 0 tells HttpServer to send a chunked body of any length.
            createContext("/") { it.sendResponseHeaders(502, 0); it.responseBody.use { out -> out.write("<html>Bad Gateway</html>".toByteArray()) } }
            start()
        }
        System.setProperty("planes.server.url", "http://127.0.0.1:${page.address.port}/")
        val failing = LoginViewModel(RetrofitModule().run { PlanesUserRepository(providePlanesUserApi(provideRetrofit(context))) })
        failing.logIn("alice", "secret1")
        assertEquals("Error Bad Gateway with status code 502", failing.error)
        // The game repository turns the same page into the same message, in its e field.
        assertEquals("Error Bad Gateway with status code 502", runBlocking { gameRepository().createGame("game1") }.e)
        page.stop(0)
    }
}
