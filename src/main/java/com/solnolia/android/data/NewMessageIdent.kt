package com.solnolia.android.data

/**
 * A sender and receiver, each given by name and id; data-class equality compares all four fields.
 */
data class NewMessageIdent(val senderName: String, val senderId: Long, val receiverName: String, val receiverId: Long)
