/*
 * Robolectric tests that drive the app's screens through composeRule and check the text the user
 * would see. A few calls go straight to the server API as a second user. Steps wait on shown text
 * through await, because network calls and polls finish only as the main looper is advanced. Game
 * state is read from the activity's planeRound and from view models scoped to the activity.
 */
package com.solnolia.android

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.solnolia.android.di.RetrofitModule
import com.solnolia.android.repository.PlanesGameRepository
import com.solnolia.android.screens.norobot.NoRobotViewModel
import com.solnolia.android.screens.singleplayergame.ComputerGridViewModelSinglePlayer
import com.solnolia.multiplayer_engine.requests.ReceiveChatMessagesRequest
import com.solnolia.multiplayer_engine.requests.SendChatMessageRequest
import com.solnolia.singleplayerengine.GuessPoint
import com.solnolia.singleplayerengine.Orientation
import com.solnolia.singleplayerengine.Plane
import com.solnolia.singleplayerengine.Type
import com.solnolia.singleplayerengine.squareAnnotation
import com.solnolia.stubs.PlanesStubServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView

/** The players' jobs, done through MainActivity as a player does them; a second user works through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class JobsTest : WithApp() {
    @Test
    fun singlePlayerRoundFromPlacingPlanesToItsResultThenANewRound() {
        await { shows("Done") }
        // The stand-in's version is the app's: no warning.
        assertNull(toast())
        // Done ends the placing of the player's planes and opens the game board.
        tap("Done")
        await { shows("View player") }
        // Tapping each cockpit of the computer's planes kills one plane per move, because
        // PlaneGrid.guess returns Dead on a cockpit.
        composeRule.activity.planeRound.grid(true).planes.forEach { square(it.row, it.col).performClick() }
        await { shows("You win the round") }
        // Player wins 1, computer wins and draws 0.
        composeRule.onAllNodesWithText("1").assertCountEquals(1)
        // Start new opens the placing of planes again, which shows Done.
        tap("Start new")
        await { shows("Done") }
    }

    @Test
    fun preferencesChangedAreUsedByTheNextRound() {
        await { shows("Done") }
        openFromMenu("Preferences")
        // Expert sets computerSkill to 2, and No turns off the showing of a killed plane. The
        // round started next picks up both, as the assertions below check through the round and
        // the board.
        tap("Expert")
        tap("No")
        openFromMenu("Single player game")
        tap("Start new")
        tap("Done")
        await { shows("View player") }
        // planeRound is the activity's own round, so its settings are the ones the screens use.
        val round = composeRule.activity.planeRound
        assertEquals(2, round.computerSkill)
        // A plane killed shows its cockpit only.
        val plane = round.grid(true).planes[0]
        square(plane.row, plane.col).performClick()
        // ViewModelProvider with the activity as owner returns the screen's own view model, so its
        // guesses are what the board shows.
        val board = ViewModelProvider(composeRule.activity)[ComputerGridViewModelSinglePlayer::class.java]
        // squares() lists the cockpit first and then the first wing square. getGuessAtPosition
        // takes the column first, like GuessPoint.
        assertEquals(listOf(Type.Dead, null), plane.squares().take(2).map { (r, c) -> board.getGuessAtPosition(c, r)?.type })
    }

    // Tall enough for the no-robot grid to lay out all its pictures.
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun registerWithTheNoRobotCheckThenLogInAndOut() {
        await { shows("Done") }
        openFromMenu("Register")
        type("User name", "alice")
        type("Password", "secret1")
        // Registering leads to the no-robot check, whose Submit button the next step waits for.
        tap("Register")
        // Nothing marked is a wrong answer, which leads back to register.
        await { shows("Submit") }
        tap("Submit")
        await { toast() == "Error Wrong answer, please register again with status code 403" }
        tap("Register")
        await { shows("Submit") }
        // Which animal each picture shows, as the user sees it.
        val check = ViewModelProvider(composeRule.activity)[NoRobotViewModel::class.java]
        // The test pairs the i-th toggleable node with the i-th entry of check.images.
        val pictures = composeRule.onAllNodes(isToggleable())
        // Only the pictures whose animal matches the question are marked.
        check.images.forEachIndexed { i, n -> if (PlanesStubServer.shows(n) == check.question) pictures[i].performClick() }
        tap("Submit")
        await { toast() == "Check passed, you can log in now" }

        type("User name", "alice")
        type("Password", "wrong1")
        // A wrong password is tried first, then the right one.
        tap("Login")
        await { toast() == "Error Wrong user name or password with status code 401" }
        type("Password", "secret1")
        tap("Login")
        await { toast() == "Login successful" }
        // Opened again while logged in, the Login screen offers Logout.
        openFromMenu("Login")
        tap("Logout")
        await { shows("User name") }
        // The user's entries are off again.
        openFromMenu("Delete user")
        assertFalse(shows("No user is logged in"))
    }

    @Test
    fun twoUsersChat() {
        // The direct API calls below use this second account's auth_token and m_Id.
        val bob = account("bob1")
        logIn("alice")
        fun bobReceives() = runBlocking { users.getChatMessages(bob.auth_token, ReceiveChatMessagesRequest(bob.m_Id, "bob1")) }
            .data!!.m_Messages.map { it.m_Message }
        // This message to the logged-in user is sent outside the app's screens, so the app learns
        // of it only by polling.
        runBlocking { users.sendChatMessage(bob.auth_token, SendChatMessageRequest(bob.m_Id, "bob1", "2", "alice", "hi alice")) }
        await { shows("New messages") }
        // Tapping the sender's name opens the conversation with them.
        tap("bob1")
        await { shows("hi alice") }
        openFromMenu("Chat")
        // Back on the chat list, the notice of new messages is gone once they have been read.
        await { shows("bob1") && !shows("New messages") }

        tap("bob1")
        type("Type a message", "hi bob")
        tap("Send")
        await { shows("hi bob") }
        // Messages are handed over once, so the second user's receive returns only the message
        // sent here.
        assertEquals(listOf("hi bob"), bobReceives())
        // Logged out, the conversation left on the back stack stops polling (it crashed the app); logged in again, new messages come.
        openFromMenu("Login")
        tap("Logout")
        await { shows("User name") }
        // Three seconds of looper time let any poll still scheduled run while no one is logged in,
        // before the next message is sent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        runBlocking { users.sendChatMessage(bob.auth_token, SendChatMessageRequest(bob.m_Id, "bob1", "2", "alice", "back again")) }
        type("User name", "alice")
        type("Password", "secret1")
        tap("Login")
        // After logging in again the sender shows once more, so a message sent while logged out is
        // still delivered.
        await { shows("bob1") }
        tap("bob1")
        await { shows("back again") }
        // Gone, bob can't be written to.
        runBlocking { users.deleteUser(bob.auth_token, "bob1", bob.m_Id) }
        type("Type a message", "bye")
        tap("Send")
        // The failed send shows the server's error text.
        await { shows("The message could not be sent: Error No such user with status code 404") }
    }

    @Test
    fun deleteTheUser() {
        logIn("alice")
        openFromMenu("Delete user")
        tap("Delete user")
        await { shows("No user is logged in") }
        // After the deletion no one is logged in, and the server refuses the old name and
        // password.
        assertEquals("Error Wrong user name or password with status code 401", runBlocking { users.login("alice", "secret1") }.e)
    }

    @Test
    fun multiplayerGameCreatedJoinedBySecondUserAndPlayedToItsResult() {
        // A second PlanesGameRepository, built through RetrofitModule with the activity as
        // context, acts for the second user with its token, id and name.
        val bob = account("bob1").let { login ->
            RetrofitModule().run { PlanesGameRepository(providePlanesGameApi(provideRetrofit(composeRule.activity))) }
                .apply { token = login.auth_token; userId = login.m_Id; username = "bob1" }
        }
        logIn("alice")
        openFromMenu("Create or connect to a game")
        type("Game name", "game1")
        tap("Connect to game")
        // Connecting to a game that does not exist yet fails first.
        await { shows("Error No such game with status code 404") }
        tap("Create game")
        await { shows("Waiting for the opponent to connect") }
        // The second user connects through its own repository, and the app's waiting screen
        // reports it.
        runBlocking { bob.connectToGame("game1") }
        await { shows("Opponent connected to the game: bob1") }
        tap("Start playing")
        tap("Done")
        await { shows("Waiting for the opponent's planes") }

        // The first plane fills rows 0 to 3 and columns 0 to 4. The two pointing Down fill rows 6
        // to 9, one in columns 0 to 4 and the other in 5 to 9, so none leaves a 10 by 10 board or
        // overlaps another.
        val bobPlanes = listOf(Plane(0, 2, Orientation.Up), Plane(9, 2, Orientation.Down), Plane(9, 7, Orientation.Down))
        // The reply carries the player's planes, which the test needs to aim its misses.
        val alicePlanes = runBlocking { bob.sendPlanePositions(bobPlanes) }.data!!.m_Planes!!.map { it.toPlane() }
        await { shows("View player") }
        // The player kills all three in three moves and may then guess no more.
        bobPlanes.forEach { square(it.row, it.col).performClick() }
        await { shows("Waiting for the opponent's moves") }
        // Squares are numbered 0 to 99, square n being row n / 10 and column n % 10; for example
        // 37 is row 3, column 7. Annotation 0 means none of the player's planes covers the square,
        // so the first three such squares all miss.
        val misses = (0 until 100).filter { squareAnnotation(alicePlanes, it / 10, it % 10) == 0 }.take(3)
        runBlocking { bob.sendMoves(misses.map { GuessPoint(it % 10, it / 10, Type.Miss) }, 0) }
        // Both sides have made three moves and only the player killed, so the player wins in fewer
        // moves.
        await { shows("You win the round") }
    }

    @Test
    fun aTutorialTappedPlays() {
        await { shows("Done") }
        openFromMenu("Videos")
        // Searches the view tree depth first for the first VideoView.
        fun videoView(view: View): VideoView? = view as? VideoView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { videoView(it) }
        val player = shadowOf(videoView(composeRule.activity.window.decorView)!!)
        // The screen opens on the guessing video.
        assertTrue(player.videoURIString.endsWith("/${R.raw.guessing}"))
        tap("Positioning planes tutorial")
        // Tapping a tutorial swaps in its video and starts it.
        assertEquals("android.resource://com.solnolia.android/${R.raw.positioning}", player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheCreditsLinks() {
        await { shows("Done") }
        openFromMenu("About")
        assertTrue(shows("Software version") && shows("1.0"))
        // performScrollTo brings the credits entry into view before it is tapped.
        composeRule.onNode(hasText("Material icons")).performScrollTo().performClick()
        // The tap starts an activity for the icons link, which Robolectric records as the next
        // started activity.
        assertEquals("https://fonts.google.com/icons", shadowOf(composeRule.activity).nextStartedActivity.dataString)
    }
}
