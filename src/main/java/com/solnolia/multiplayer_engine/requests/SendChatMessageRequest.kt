/*
 * Gson body of one chat message, naming sender and receiver by both id and name. Each property
 * goes out under the SerializedName key beside it.
 */
package com.solnolia.multiplayer_engine.requests

import com.google.gson.annotations.SerializedName

data class SendChatMessageRequest(
    @SerializedName("senderId")
    val m_SenderId: String,
    @SerializedName("senderName")
    val m_SenderName: String,
    @SerializedName("receiverId")
    val m_ReceiverId: String,
    @SerializedName("receiverName")
    val m_ReceiverName: String,
    @SerializedName("message")
    val m_Message: String
)
