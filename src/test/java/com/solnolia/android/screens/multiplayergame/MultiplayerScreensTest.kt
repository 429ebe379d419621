package com.solnolia.android.screens.multiplayergame

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.screens.WithStandIn
import com.solnolia.multiplayerengine.MultiplayerRound
import com.solnolia.singleplayerengine.Orientation
import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.PlaneRound
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiplayerScreensTest : WithStandIn() {
    /**
     * A square's side in pixels: a tenth of the screen width in whole dp, converted with the
     * test's density. For example, a 320 dp width gives 32 dp.
     */
    private val cell by lazy { with(composeRule.density) { (context.resources.configuration.screenWidthDp / 10).dp.toPx() } }

    // A square's (row, col) is drawn at column row, row col of the board, at the top left.
    private fun at(row: Float, col: Float) = Offset((row + 0.5f) * cell, (col + 0.5f) * cell)

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun planesMovedBySwipesBothWaysThenTheOpponentCancelsAndANewRoundStarts() {
        val repository = gameRepository(player("alice"))
        val bob = gameRepository(player("bob1"))
        runBlocking {
            repository.createGame("game1")
            bob.connectToGame("game1")
        }
        val round = MultiplayerRound(object : PlaneRound.Factory {
            override fun createPlaneRound(rowNo: Int, colNo: Int, planeNo: Int) = PlaneRound(rowNo, colNo, planeNo)
        }, 10, 10, 3)
        // Three planes at known squares replace the round's own. planes[0] starts as Plane(1, 2)
        // facing up.
        round.grid(false).planes.run { clear(); addAll(listOf(Plane(1, 2, Orientation.Up), Plane(6, 2, Orientation.Up), Plane(1, 7, Orientation.Up))) }
        val player = PlayerGridViewModelMultiPlayer(round, repository)
        val computer = ComputerGridViewModelMultiPlayer(round, repository)
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "MultiplayerBoardEditing") {
                composable("MultiplayerBoardEditing") { BoardEditingScreenMultiPlayer(Modifier, title, screen, popup, nav, round, player, computer) }
                composable("MultiplayerGameNotStarted") { GameNotStartedScreenMultiPlayer(Modifier, title, screen, popup, nav, round, player, computer) }
            }
        }
        // Swipes both ways move the selected plane a square each way.
        composeRule.onRoot().performTouchInput { swipe(at(5f, 9f), at(6.5f, 9f)) }
        composeRule.onRoot().performTouchInput { swipe(at(5f, 7f), at(5f, 8.5f)) }
        composeRule.waitForIdle()
        // Plane(1, 2) has become Plane(2, 3), one square each way.
        assertEquals(Plane(2, 3, Orientation.Up), round.grid(false).planes[0])
        composeRule.onNodeWithText("Done").performClick()
        // After Done, alice waits because bob has sent no planes.
        await { shows("Waiting for the opponent's planes") }

        // bob cancels through his own repository. alice's screen shows this only later, so the
        // test waits for the text.
        runBlocking { bob.cancelRound() }
        await { shows("The round was cancelled") }
        composeRule.onNodeWithText("Start new").performClick()
        await { screen.value == "MultiplayerBoardEditing" }
        // The new round has the id "2", and the editing state is back to placing planes.
        assertEquals(listOf("2", BoardEditingStates.EditPlanePositions), listOf(repository.roundId, player.editingState))
    }
}
