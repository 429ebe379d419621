package com.solnolia.android.screens.createmultiplayergame

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.screens.WithStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateGameTest : WithStandIn() {
    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun createWaitForASecondUserThenStartPlaying() {
        val repository = gameRepository()
        val login = player("alice")
        val create = CreateViewModel(repository)
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "CreateGame") {
                composable("CreateGame") { CreateGameScreen(Modifier, title, screen, popup, nav, login, create) }
                composable("MultiplayerBoardEditing") { Text("board editing") }
            }
        }
        composeRule.onNodeWithText("Game name").performTextInput("game1")
        composeRule.onNodeWithText("Connect to game").performClick()
        await { shows("Error No such game with status code 404") }
        composeRule.onNodeWithText("Create game").performClick()
        await { shows("Waiting for the opponent to connect") }

        val bob = gameRepository(player("bob1"))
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
