package com.solnolia.android.screens.login

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.di.DataStoreModule
import com.solnolia.android.di.RoomModule
import com.solnolia.android.repository.ChatDbRepository
import com.solnolia.android.repository.NewMessagesDbRepository
import com.solnolia.android.screens.WithStandIn
import com.solnolia.android.screens.chat.ChatUserListViewModel
import com.solnolia.android.screens.createmultiplayergame.CreateViewModel
import com.solnolia.android.screens.preferences.PreferencesViewModel
import com.solnolia.multiplayerengine.MultiplayerRound
import com.solnolia.singleplayerengine.PlaneRound
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : WithStandIn() {
    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun logInStartsTheChatThenLogOutStopsItAndLeavesTheGame() {
        createAccount("alice", "secret1")
        val db = RoomModule().providePlanesDatabase(context)
        val login = LoginViewModel(repository)
        val chat = ChatUserListViewModel(repository, ChatDbRepository(db.chatDao()), NewMessagesDbRepository(db.newMessagesDao()))
        val prefs = PreferencesViewModel(DataStoreModule().provideDataStore(context))
        val create = CreateViewModel(gameRepository())
        val round = MultiplayerRound(object : PlaneRound.Factory {
            override fun createPlaneRound(rowNo: Int, colNo: Int, planeNo: Int) = PlaneRound(rowNo, colNo, planeNo)
        }, 10, 10, 3)
        lateinit var nav: NavHostController
        composeRule.setContent {
            nav = rememberNavController()
            NavHost(nav, "Login") {
                composable("Login") {
                    LoginScreen(Modifier, title, screen, popup, mutableStateOf(false), nav, login, chat, prefs, create, round, false)
                }
                composable("Chat") { Text("chat page") }
            }
        }
        composeRule.onNodeWithText("User name").performTextInput("alice")
        composeRule.onNodeWithText("Password").performTextInput("secret1")
        composeRule.onNode(hasText("Login") and hasClickAction()).performClick()
        await { shows("chat page") }
        assertEquals(listOf("alice", false), listOf(prefs.userName, chat.pollingStop))

        create.setCredentials(login.getLoggedInToken()!!, login.getLoggedInUserId()!!, "alice")
        create.gameName = "game3"
        create.createGame()
        await { create.joinedGame == "game3" }
        round.playerGuess(0, 0)
        composeRule.runOnUiThread { nav.popBackStack() }
        composeRule.onNodeWithText("Logout").performClick()
        await { !login.isLoggedIn() }
        assertEquals(listOf(true, true, "", 0), listOf(chat.pollingStop, create.pollingStop, create.joinedGame, round.stats_NoPlayerMoves()))
        db.close()
    }
}
