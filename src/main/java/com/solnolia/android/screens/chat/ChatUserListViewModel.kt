/*
 * Keeps the chat list's data fresh while the user is logged in. Two loops poll the server, one for
 * the players and one for the messages sent to the user, and a third job collects the new-message
 * flags from the database. Received messages go through receiveChatMessages, which the
 * conversation view model also uses, into the local chat and flag tables, and the flag job then
 * updates what hasNewMessages reads. Each kind of job runs at most once at a time.
 */
package com.solnolia.android.screens.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.data.NewMessageIdent
import com.solnolia.android.repository.ChatDbRepository
import com.solnolia.android.repository.NewMessagesDbRepository
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.multiplayer_engine.requests.PlayersListRequest
import com.solnolia.multiplayer_engine.requests.ReceiveChatMessagesRequest
import com.solnolia.multiplayer_engine.responses.PlayersListResponse
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The pause between polls, shared with ConversationViewModel: one server call per second, plus the
 * time the call itself takes.
 */
const val POLL_INTERVAL_MS = 1000L

/**
 * Fetches the messages sent to the user and stores each one. Its sender is marked as having new
 * messages before the message is stored, so that a conversation showing the stored message
 * clears the mark after it was set.
 */
suspend fun receiveChatMessages(
    userRepository: PlanesUserRepository, chatRepository: ChatDbRepository, newMessagesRepository: NewMessagesDbRepository,
    token: String, userId: String, username: String
) {
    // userId must hold a number, because toLong throws otherwise. A failed call gives null data,
    // and then nothing is stored.
    val myId = userId.toLong()
    userRepository.getChatMessages(token, ReceiveChatMessagesRequest(userId, username)).data?.m_Messages?.forEach {
        val senderId = it.m_SenderId.toLong()
        if (newMessagesRepository.findNewMessage(it.m_SenderName, senderId, username, myId).isEmpty())
            newMessagesRepository.insertNewMessage(it.m_SenderName, senderId, username, myId, true)
        else
            newMessagesRepository.updateNewMessage(it.m_SenderName, senderId, username, myId, true)
        // Date(Long) reads m_CreatedAt as milliseconds since the epoch.
        chatRepository.addChatMessage(senderId, it.m_SenderName, it.m_Message, Date(it.m_CreatedAt),
            it.m_ReceiverId.toLong(), it.m_ReceiverName, myId, username)
    }
}

/**
 * From login until pollingStop: the logged-in players, the messages sent to the user, and which
 * senders have new messages for the user.
 */
class ChatUserListViewModel @Inject constructor(
    private val userRepository: PlanesUserRepository,
    private val chatRepository: ChatDbRepository,
    private val newMessagesRepository: NewMessagesDbRepository
) : ViewModel() {
    /**
     * Setting it to true ends the players and messages loops after their current pause, but the
     * flags collection keeps running. Starting either poll sets it back to false.
     */
    var pollingStop = false
    var players by mutableStateOf(listOf<PlayersListResponse.Player>())
        private set
    private var newMessages by mutableStateOf(setOf<NewMessageIdent>())
    /**
     * Set by pollForChatMessages. hasNewMessages matches only the flags for this receiver, so that
     * call must come first.
     */
    private var userId = 0L
    private var username = ""
    /**
     * Holds one job per kind: players, messages and flags.
     */
    private val jobs = mutableMapOf<String, Job>()

    fun hasNewMessages(player: PlayersListResponse.Player) =
        NewMessageIdent(player.m_Username, player.m_Id.toLong(), username, userId) in newMessages

    fun pollForPlayersList(token: String, userId: String, username: String) = poll("players") {
        userRepository.getPlayersList(token, PlayersListRequest(userId, username)).data?.let { players = it.m_Users }
    }

    fun pollForChatMessages(token: String, userId: String, username: String) {
        this.userId = userId.toLong()
        this.username = username
        poll("messages") { receiveChatMessages(userRepository, chatRepository, newMessagesRepository, token, userId, username) }
    }

    /**
     * Runs until it is cancelled, since pollingStop does not affect it. Each database emission
     * replaces newMessages with the flags that are set.
     */
    fun pollForNewMessagesFlags() = restart("flags") {
        newMessagesRepository.getNewMessagesFlags().collect { flags ->
            newMessages = flags.filter { it.m_NewMessages }
                .map { NewMessageIdent(it.m_SenderName, it.m_SenderId.toLong(), it.m_ReceiverName, it.m_ReceiverId.toLong()) }.toSet()
        }
    }

    private fun poll(kind: String, call: suspend () -> Unit) {
        pollingStop = false
        restart(kind) {
            while (!pollingStop) {
                call()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    // A new login starts the polls again; the previous ones stop.
    private fun restart(kind: String, block: suspend () -> Unit) {
        jobs[kind]?.cancel()
        jobs[kind] = viewModelScope.launch { block() }
    }
}
