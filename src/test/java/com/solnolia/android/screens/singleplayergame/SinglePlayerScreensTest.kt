/*
 * Drives the single-player board-editing screen through taps, buttons and a swipe, and checks both
 * the drawn result and the PlaneRound model. Distances are in cells of a tenth of the screen
 * width. planesCorner takes the top-left of all drawn plane squares, so a move shows up as a shift
 * of that corner. Done on overlapping planes must show a toast and stay on the screen. Once the
 * layout is valid, Done navigates to SinglePlayerGame, whose route records itself in screen.
 */
package com.solnolia.android.screens.singleplayergame

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.withComponentActivity
import com.solnolia.singleplayerengine.Orientation
import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.PlaneRound
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SinglePlayerScreensTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    private val screen = mutableStateOf("")
    /**
     * Lazy, so it is computed inside a test once the rule is running. Integer division is used: a
     * 320 dp wide screen gives 32 dp, which is then turned into pixels with the rule's density.
     */
    private val cell by lazy {
        val widthDp = ApplicationProvider.getApplicationContext<Context>().resources.configuration.screenWidthDp
        with(composeRule.density) { (widthDp / 10).dp.toPx() }
    }

    // The board's top-left corner; a square's (row, col) is drawn at column row, row col.
    private fun tap(row: Int, col: Int) = composeRule.onRoot().performTouchInput { click(Offset((row + 0.5f) * cell, (col + 0.5f) * cell)) }

    private fun press(text: String) {
        // Waiting for idle lets recomposition, navigation and toasts settle before the caller
        // asserts.
        composeRule.onNodeWithText(text).performClick()
        composeRule.waitForIdle()
    }

    // Top-left corner of the drawn plane squares (the clickable nodes without text).
    private fun planesCorner() = composeRule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().map { it.boundsInRoot }.let { r -> Offset(r.minOf { it.left }, r.minOf { it.top }) }

    @Test
    fun planesAreMovedAsDrawnRotatedAndDoneRefusedOnOverlap() {
        val round = PlaneRound(10, 10, 2)
        // Replaces the player's planes with two that overlap, so the first Done must be refused.
        round.grid(false).planes.run { clear(); addAll(listOf(Plane(2, 3, Orientation.Up), Plane(5, 4, Orientation.Up))) }
        val player = PlayerGridViewModelSinglePlayer(round)
        val title = mutableStateOf("")
        val popup = mutableStateOf(false)
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "SinglePlayerBoardEditing") {
                composable("SinglePlayerBoardEditing") { BoardEditingScreenSinglePlayer(Modifier, title, screen, popup, nav, player) }
                composable("SinglePlayerGame") { screen.value = "SinglePlayerGame" }
            }
        }
        press("Done")
        assertEquals("The planes must not overlap", ShadowToast.getTextOfLatestToast())
        assertEquals("SinglePlayerBoardEditing", screen.value)

        val start = planesCorner()
        // Up lowers the drawn y by one cell, which is the col coordinate of the moved plane, not
        // its row.
        press("Up")
        assertEquals(start - Offset(0f, cell), planesCorner())
        press("Left")
        assertEquals(start - Offset(cell, cell), planesCorner())
        // A leftward swipe of 1.5 cells moves the plane by one whole cell, as the corner check
        // shows.
        composeRule.onRoot().performTouchInput { swipe(Offset(8.5f * cell, 9.5f * cell), Offset(7f * cell, 9.5f * cell)) }
        composeRule.waitForIdle()
        assertEquals(start - Offset(2 * cell, cell), planesCorner())

        // Selects the second plane; the two Rotate presses then turn it from Up to Down.
        tap(5, 4)
        press("Rotate")
        press("Rotate")
        // The moves so far brought the first plane from (2, 3) to (0, 2): row down by Left and the
        // swipe, col down by Up.
        assertEquals(listOf(Plane(0, 2, Orientation.Up), Plane(5, 4, Orientation.Down)), round.grid(false).planes)
        press("Done")
        assertEquals("SinglePlayerGame", screen.value)
    }
}
