/*
 * Exercises the Room database's chat DAO and new-messages DAO on a database file named test.db,
 * and renders one conversation row. Each test instance builds the database from the field, and
 * close releases it after the test. The compose rule is wrapped by withComponentActivity, so only
 * the combined rules field is annotated as the rule.
 */
package com.solnolia.android.data

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.solnolia.android.withComponentActivity
import com.solnolia.android.screens.conversation.ConversationEntryRow
import com.solnolia.android.utils.DateTimeUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {
    private val composeRule = createComposeRule()

    @get:Rule
    val rules = withComponentActivity(composeRule)

    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlanesDatabase::class.java, "test.db").build()

    @After
    fun close() = db.close()

    @Test
    fun chatMessagesByRecorderAndConversationAndOldOnesDeleted() = runBlocking {
        val chat = db.chatDao()
        // Ten days old, so deleteOldMessages(5) removes it while the messages dated now stay.
        val old = Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)
        chat.addChatMessage(1, "ann", "hello bob", Date(), 2, "bob", 1, "ann")
        chat.addChatMessage(2, "bob", "hi ann", Date(), 1, "ann", 1, "ann")
        chat.addChatMessage(3, "cid", "old", old, 1, "ann", 1, "ann")
        // bob's own copy is not ann's
        chat.addChatMessage(1, "ann", "hello bob", Date(), 2, "bob", 2, "bob")

        // Only the copies recorded by ann, sorted because the order is not under test. bob's copy
        // of "hello bob" is left out.
        assertEquals(listOf("hello bob", "hi ann", "old"), chat.getMessages("ann", 1).first().map { it.m_Message }.sorted())
        // The conversation between ann and bob as recorded by ann. cid's message falls outside it.
        val conversation = chat.getMessages("ann", 1, "bob", 2, "ann", 1).first()
        assertEquals(listOf("hello bob", "hi ann"), conversation.map { it.m_Message })
        assertEquals("bob", conversation[1].m_SenderName)

        chat.deleteOldMessages(5)
        assertEquals(listOf("hello bob", "hi ann"), chat.getMessages("ann", 1).first().map { it.m_Message }.sorted())
    }

    @Test
    fun newMessagesFlagInsertFindUpdateAndFlow() = runBlocking {
        val dao = db.newMessagesDao()
        // Before any insert, the result is an empty list rather than null.
        assertTrue(dao.findNewMessage("bob", 2, "ann", 1).isEmpty())
        dao.insertNewMessage("bob", 2, "ann", 1, true)
        dao.insertNewMessage("cid", 3, "ann", 1, false)
        val found = dao.findNewMessage("bob", 2, "ann", 1).single()
        // The row's id is read back from the row itself. The constructor takes each id before its
        // name, while the DAO calls take the name first.
        assertEquals(NewMessagesFlag(found.m_Id, 2, "bob", 1, "ann", true), found)

        dao.updateNewMessage("bob", 2, "ann", 1, false)
        assertEquals(false, dao.findNewMessage("bob", 2, "ann", 1).single().m_NewMessages)
        // Lists every flag, including cid's, as a set, so the order does not matter.
        assertEquals(setOf("bob" to false, "cid" to false), dao.getNewMessagesFlags().first().map { it.m_SenderName to it.m_NewMessages }.toSet())
    }

    @Test
    fun conversationEntryRowShowsMessageAndCaption() {
        // A fixed instant. The expected caption is built with the same formatter instead of being
        // written out.
        val date = Date(1_700_000_000_000)
        val message = ChatMessage(1, 2, "bob", 1, "ann", 1, "ann", "see you", date)
        composeRule.setContent { ConversationEntryRow(message, isItMe = false, otherName = "bob") }
        composeRule.onNodeWithText("see you").assertExists()
        composeRule.onNodeWithText("(bob : on  " + DateTimeUtils.getStringFromDateLocal(date) + ")").assertExists()
    }
}
