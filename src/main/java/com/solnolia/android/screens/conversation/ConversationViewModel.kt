/*
 * Shows one conversation from the local chat database and keeps receiving messages while the
 * conversation is open. updateChatMessagesFromDb collects the messages with the partner into
 * messagesList and clears the partner's new-message flag on each change. pollForChatMessages runs
 * the same receive step as the chat list, and sendMessage posts to the server and then stores the
 * message locally. setCredentials must come first, because the other calls read the user and the
 * partner it stores.
 */
package com.solnolia.android.screens.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnolia.android.data.ChatMessage
import com.solnolia.android.repository.ChatDbRepository
import com.solnolia.android.repository.NewMessagesDbRepository
import com.solnolia.android.repository.PlanesUserRepository
import com.solnolia.android.screens.chat.POLL_INTERVAL_MS
import com.solnolia.android.screens.chat.receiveChatMessages
import com.solnolia.multiplayer_engine.requests.SendChatMessageRequest
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One conversation of the logged-in user with a chat partner, while its screen is open. The screen
 * calls setCredentials, updateChatMessagesFromDb and pollForChatMessages on every composition, so
 * each of them only starts what is not running yet.
 */
class ConversationViewModel @Inject constructor(
    private val chatRepository: ChatDbRepository,
    private val newMessagesDbRepository: NewMessagesDbRepository,
    private val userRepository: PlanesUserRepository
) : ViewModel() {
    private val messages = MutableStateFlow(listOf<ChatMessage>())
    val messagesList: StateFlow<List<ChatMessage>> = messages
    var textToSend by mutableStateOf("")
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Replaced by the login states in setCredentials, so later reads see the current login, and an
     * empty userId after logout ends the poll loop.
     */
    private var token = mutableStateOf("")
    private var username = mutableStateOf("")
    private var userId = mutableStateOf("")
    private var partnerId = ""
    private var partnerName = ""
    /**
     * Once set, it is never cleared, so the first call fixes the user and the partner that the
     * list follows.
     */
    private var messagesJob: Job? = null
    private var pollJob: Job? = null

    fun setCredentials(
        tokenState: MutableState<String>, usernameState: MutableState<String>, userIdState: MutableState<String>,
        chatPartnerId: String, chatPartnerUsername: String
    ) {
        token = tokenState
        username = usernameState
        userId = userIdState
        partnerId = chatPartnerId
        partnerName = chatPartnerUsername
    }

    // The list follows the database; each time it changes, the partner's new-message mark for
    // the user is cleared, as the messages are on screen.
    fun updateChatMessagesFromDb() {
        if (messagesJob != null) return
        val me = username.value
        // Needs a logged-in, numeric userId, because toLong throws on anything else.
        val myId = userId.value.toLong()
        messagesJob = viewModelScope.launch {
            chatRepository.getMessages(me, myId, partnerName, partnerId.toLong(), me, myId).collect {
                // Example: the partner sends a message, the poll sets the flag and stores the
                // message, the flow emits, and this line clears the flag again.
                newMessagesDbRepository.updateNewMessage(partnerName, partnerId.toLong(), me, myId, false)
                messages.value = it
            }
        }
    }

    // Polls while a user is logged in; after a logout, the next call polls for the user then logged in.
    fun pollForChatMessages() {
        if (pollJob?.isActive == true) return
        pollJob = viewModelScope.launch {
            while (userId.value.isNotEmpty()) {
                receiveChatMessages(userRepository, chatRepository, newMessagesDbRepository, token.value, userId.value, username.value)
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    // The text is taken now: the screen clears it right after this call.
    fun sendMessage() {
        val text = textToSend
        val me = username.value
        val myId = userId.value
        // Cleared at once, so an old error does not stay while the new message is being sent.
        error = null
        viewModelScope.launch {
            val request = SendChatMessageRequest(myId, me, partnerId, partnerName, text)
            val result = userRepository.sendChatMessage(token.value, request)
            error = result.e
            // Stored locally only when the server answered with a body, using the device's current
            // time as its date.
            if (result.data != null)
                chatRepository.addChatMessage(myId.toLong(), me, text, Date(), partnerId.toLong(), partnerName, myId.toLong(), me)
        }
    }

    fun resetMessage() {
        textToSend = ""
    }
}
