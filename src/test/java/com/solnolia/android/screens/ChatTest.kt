package com.solnolia.android.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.solnolia.android.di.RoomModule
import com.solnolia.android.repository.ChatDbRepository
import com.solnolia.android.repository.NewMessagesDbRepository
import com.solnolia.android.screens.chat.ChatScreen
import com.solnolia.android.screens.chat.ChatUserListViewModel
import com.solnolia.android.screens.conversation.ConversationScreen
import com.solnolia.android.screens.conversation.ConversationViewModel
import com.solnolia.android.screens.login.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest : WithStandIn() {
    private val db = RoomModule().providePlanesDatabase(context)
    private val chatDb = ChatDbRepository(db.chatDao())
    private val flagsDb = NewMessagesDbRepository(db.newMessagesDao())
    private val alice = LoginViewModel(repository)
    private val bob = LoginViewModel(repository)
    private val bobChat = ChatUserListViewModel(repository, chatDb, flagsDb)
    private val asAlice = mutableStateOf(true)

    @After
    fun close() {
        bobChat.pollingStop = true
        db.close()
    }

    private fun text(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun start() {
        createAccount("alice", "secret1")
        createAccount("bob1", "secret2")
        alice.logIn("alice", "secret1")
        bob.logIn("bob1", "secret2")
        // As LoginScreen starts them after bob's login
        bobChat.pollForPlayersList(bob.getLoggedInToken()!!, bob.getLoggedInUserId()!!, "bob1")
        bobChat.pollForChatMessages(bob.getLoggedInToken()!!, bob.getLoggedInUserId()!!, "bob1")
        bobChat.pollForNewMessagesFlags()
        val aliceTalk = ConversationViewModel(chatDb, flagsDb, repository)
        composeRule.setContent {
            val nav = rememberNavController()
            if (asAlice.value) ConversationScreen(Modifier, title, screen, popup, nav, "2", "bob1", alice, aliceTalk)
            else NavHost(nav, "Chat") {
                composable("Chat") { ChatScreen(Modifier, title, screen, popup, nav, bobChat) }
                composable("Conversation/{id}/{name}") {
                    val args = it.arguments!!
                    ConversationScreen(Modifier, title, screen, popup, nav, args.getString("id")!!, args.getString("name")!!,
                        bob, ConversationViewModel(chatDb, flagsDb, repository))
                }
            }
        }
        composeRule.onNodeWithText("Type a message").performTextInput("hi bob")
        composeRule.onNodeWithText("Send").performClick()
    }

    @Test
    fun messageReachesTheOtherWithANewMessagesMarkThatOpeningTheConversationClears() {
        start()
        await { text("hi bob") }
        asAlice.value = false
        await { text("New messages") }
        composeRule.onNodeWithText("alice").performClick()
        await { text("hi bob") && !runBlocking { flagsDb.findNewMessage("alice", 1, "bob1", 2).single().m_NewMessages } }
        assertEquals(listOf("hi bob"), runBlocking { chatDb.getMessages("bob1", 2).first().map { it.m_Message } })
    }

    @Test
    fun aMessageThatCannotBeSentShowsItsError() {
        start()
        bob.deleteUser()
        await { !bob.loading }
        composeRule.onNodeWithText("Type a message").performTextInput("bye")
        composeRule.onNodeWithText("Send").performClick()
        await { text("The message could not be sent: Error No such user with status code 404") }
    }
}
