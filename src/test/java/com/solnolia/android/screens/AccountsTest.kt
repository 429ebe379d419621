package com.solnolia.android.screens

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.R
import com.solnolia.android.di.DataStoreModule
import com.solnolia.android.network.user.requests.NoRobotRequest
import com.solnolia.android.screens.deleteuser.DeleteUserScreen
import com.solnolia.android.screens.login.LoginViewModel
import com.solnolia.android.screens.norobot.NoRobotScreen
import com.solnolia.android.screens.norobot.NoRobotViewModel
import com.solnolia.android.screens.preferences.PreferencesScreen
import com.solnolia.android.screens.preferences.PreferencesViewModel
import com.solnolia.android.screens.register.RegisterScreen
import com.solnolia.android.screens.register.RegisterViewModel
import com.solnolia.singleplayerengine.PlaneRound
import com.solnolia.stubs.PlanesStubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AccountsTest : WithStandIn() {
    @Test
    fun registerPassNoRobotCheckThenLogInAndOut() {
        val noRobot = NoRobotViewModel(repository)
        val register = RegisterViewModel(repository)
        composeRule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "Register") {
                composable("Register") { RegisterScreen(Modifier, title, screen, popup, nav, register, noRobot) }
                composable("NoRobot") { NoRobotScreen(Modifier, title, screen, popup, nav, noRobot) }
                composable("Login") { Text("login page") }
            }
        }
        composeRule.onNodeWithText("User name").performTextInput("alice")
        composeRule.onNodeWithText("Password").performTextInput("secret1")
        composeRule.onNodeWithText("Register").performClick()
        await { screen.value == "NoRobot" }
        val asked = if (noRobot.question == context.getString(R.string.norobot_cat)) "cat" else "dog"
        val pictures = composeRule.onAllNodes(isToggleable())
        noRobot.images.forEachIndexed { i, n -> if (PlanesStubServer.shows(n) == asked) pictures[i].performClick() }
        composeRule.onNodeWithText("Submit").performClick()
        await { composeRule.onAllNodesWithText("login page").fetchSemanticsNodes().isNotEmpty() }

        val login = LoginViewModel(repository)
        login.logIn("alice", "wrong1")
        assertEquals("Error Wrong user name or password with status code 401", login.error)
        assertFalse(login.isLoggedIn())
        login.logIn("alice", "secret1")
        assertEquals(listOf("alice", "1"), listOf(login.getLoggedInUserName(), login.getLoggedInUserId()))
        login.logout()
        await { !login.loading }
        assertFalse(login.isLoggedIn())
        assertEquals(null, login.error)
    }

    @Test
    fun wrongNoRobotAnswerAndDeleteUser() = runBlocking {
        val check = repository.register("bob1", "secret2").data!!
        val wrong = repository.noRobotRequest(NoRobotRequest(check.m_RequestId, check.m_Images.map { false }))
        assertEquals("Error Wrong answer, please register again with status code 403", wrong.e)
        assertEquals(null, createAccount("bob1", "secret2").e)

        val login = LoginViewModel(repository)
        login.logIn("bob1", "secret2")
        composeRule.setContent { DeleteUserScreen(Modifier, title, screen, popup, rememberNavController(), login) }
        composeRule.onNodeWithText("Logged in as bob1").assertExists()
        composeRule.onNodeWithText("Delete user").performClick()
        await { composeRule.onAllNodesWithText("No user is logged in").fetchSemanticsNodes().isNotEmpty() }
        login.logIn("bob1", "secret2")
        assertEquals("Error Wrong user name or password with status code 401", login.error)
    }

    @Test
    fun preferencesGoToTheRoundAndAreKeptAcrossANewViewModel() {
        val store = DataStoreModule().provideDataStore(context)
        val round = PlaneRound(10, 10, 3)
        val prefs = PreferencesViewModel(store)
        composeRule.setContent { PreferencesScreen(Modifier, title, screen, popup, rememberNavController(), prefs, round) }
        composeRule.onNodeWithText("Expert").performClick()
        composeRule.onNodeWithText("No").performClick()
        composeRule.onNodeWithText("User name").performTextInput("carol")
        composeRule.onNodeWithText("Password").performTextInput("secret3")
        assertEquals(2 to false, round.computerSkill to round.showPlaneAfterKill)
        await {
            PreferencesViewModel(store).run { listOf(computerSkill, showPlaneAfterKill, userName, password) } == listOf(2, false, "carol", "secret3")
        }
    }
}
