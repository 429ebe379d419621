/*
 * Checks that a wrong no-robot answer produces exactly one toast, even after the screen
 * recomposes. A registration through the inherited repository supplies the check, which is loaded
 * into the view model. Submit is pressed with nothing marked, and the test waits for loading to
 * end and a toast to appear. The padding state then changes so NoRobotScreen recomposes with a new
 * modifier, and the toasts are counted again.
 */
package com.solnolia.android.screens.norobot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.screens.WithStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoRobotScreenTest : WithStandIn() {
    @Test
    fun theAnswerIsHandledOnceWhateverRecomposes() {
        val check = NoRobotViewModel(repository)
        // data!! fails the test at once if the registration returns no data.
        val asked = runBlocking { repository.register("carol", "secret3") }.data!!
        check.setCheck(asked.m_RequestId, asked.m_Question, asked.m_Images)
        val padding = mutableStateOf(0)
        composeRule.setContent {
            val nav = rememberNavController()
            // Each route the screen may navigate to is declared with an empty body, so navigation
            // from it always finds a destination.
            NavHost(nav, "NoRobot") { composable("NoRobot") {}; composable("Register") {}; composable("Login") {} }
            NoRobotScreen(Modifier.padding(padding.value.dp), title, screen, popup, nav, check)
        }
        // Nothing marked: a wrong answer.
        composeRule.onNodeWithText("Submit").performClick()
        await { !check.loading && ShadowToast.shownToastCount() > 0 }
        // This state is read inside setContent, so changing it recomposes the screen; a second
        // toast would mean the same answer was handled again.
        padding.value = 1
        composeRule.waitForIdle()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
