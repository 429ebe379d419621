package com.solnolia.android.screens.login

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
    @Test
    fun logOutStopsTheChatAndLeavesTheGame() {
        val login = LoginViewModel(repository)
        val db = RoomModule().providePlanesDatabase(context)
        val chat = ChatUserListViewModel(repository, ChatDbRepository(db.chatDao()), NewMessagesDbRepository(db.newMessagesDao()))
        val prefs = PreferencesViewModel(DataStoreModule().provideDataStore(context))
        val create = CreateViewModel(gameRepository())
        val round = MultiplayerRound(object : PlaneRound.Factory {
            override fun createPlaneRound(rowNo: Int, colNo: Int, planeNo: Int) = PlaneRound(rowNo, colNo, planeNo)
        }, 10, 10, 3)
        composeRule.setContent {
            LoginScreen(Modifier, title, screen, popup, mutableStateOf(false), rememberNavController(), login, chat, prefs, create, round, false)
        }
        createAccount("alice", "secret1")
        login.logIn("alice", "secret1")
        create.setCredentials(login.getLoggedInToken()!!, login.getLoggedInUserId()!!, "alice")
        create.gameName = "game3"
        create.createGame()
        await { create.joinedGame == "game3" }
        round.playerGuess(0, 0)
        composeRule.onNodeWithText("Logout").performClick()
        await { !login.isLoggedIn() }
        assertEquals(listOf(true, true, "", 0), listOf(chat.pollingStop, create.pollingStop, create.joinedGame, round.stats_NoPlayerMoves()))
        db.close()
    }
}
