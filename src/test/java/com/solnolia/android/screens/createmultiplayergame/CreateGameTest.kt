package com.solnolia.android.screens.createmultiplayergame

import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.await
import com.solnolia.android.gameRepository
import com.solnolia.android.logIn
import com.solnolia.android.loginViewModel
import com.solnolia.android.withComponentActivity
import com.solnolia.stubs.PlanesStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateGameTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    private val server = PlanesStubServer().start()

    @After
    fun stop() = server.stop()

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun createWaitForASecondUserThenStartPlaying() {
        val repository = gameRepository(server)
        val login = loginViewModel(logIn(server, "alice"))
        val create = CreateViewModel(repository)
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "CreateGame") {
                composable("CreateGame") {
                    CreateGameScreen(Modifier, mutableStateOf(""), mutableStateOf(""), mutableStateOf(false), nav, login, create)
                }
                composable("MultiplayerBoardEditing") { Text("board editing") }
            }
        }
        composeRule.onNodeWithText("Game name").performTextInput("game1")
        composeRule.onNodeWithText("Connect to game").performClick()
        await { shows("Error No such game with status code 404") }
        composeRule.onNodeWithText("Create game").performClick()
        await { shows("Waiting for the opponent to connect") }

        val bob = logIn(server, "bob1")
        runBlocking {
            assertEquals("Error Game name already taken with status code 409", bob.createGame("game1").e)
            bob.connectToGame("game1")
        }
        await { shows("Opponent connected to the game: bob1") }
        composeRule.onNodeWithText("Start playing").performClick()
        await { shows("board editing") }
        assertEquals(listOf(bob.gameId, "1", bob.userId, "bob1"), listOf(repository.gameId, repository.roundId, repository.opponentId, repository.opponentName))
        assertEquals("alice", bob.opponentName)
    }
}
