/*
 * Gson model of a batch of received chat messages. Each Message repeats both parties' ids and
 * names along with its text, so a message can be placed in its conversation from either side's id.
 */
package com.solnolia.multiplayer_engine.responses

import com.google.gson.annotations.SerializedName

/**
 * The messages sent to the user since the last call; the server hands each one over once.
 */
data class ReceiveChatMessagesResponse(
    @SerializedName("messages")
    val m_Messages: List<Message>
) {
    /**
     * createdAt is kept as the raw Long the server sends, and nothing here converts it.
     */
    data class Message(
        @SerializedName("senderId")
        val m_SenderId: String,
        @SerializedName("senderName")
        val m_SenderName: String,
        @SerializedName("receiverId")
        val m_ReceiverId: String,
        @SerializedName("receiverName")
        val m_ReceiverName: String,
        @SerializedName("message")
        val m_Message: String,
        @SerializedName("createdAt")
        val m_CreatedAt: Long
    )
}
