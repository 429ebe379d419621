/*
 * Passes the new-message flags, one for each pair of sender and receiver, straight to the DAO. The
 * chat list and conversation view models read and set the flags through it.
 */
package com.solnolia.android.repository

import com.solnolia.android.data.NewMessagesDao
import javax.inject.Inject

/**
 * Thin wrapper with no logic of its own, like ChatDbRepository.
 */
class NewMessagesDbRepository @Inject constructor(
    private val newMessagesDao: NewMessagesDao
) {

    /**
     * Empty when the pair has no row yet, and receiveChatMessages then inserts instead of
     * updating.
     */
    suspend fun findNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long) = newMessagesDao.findNewMessage(senderName, senderId, receiverName, receiverId)
    /**
     * A flow of flags that ChatUserListViewModel collects.
     */
    fun getNewMessagesFlags() = newMessagesDao.getNewMessagesFlags()
    suspend fun updateNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long, newMessages: Boolean) = newMessagesDao.updateNewMessage(senderName, senderId, receiverName, receiverId, newMessages)
    suspend fun insertNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long, newMessages: Boolean) = newMessagesDao.insertNewMessage(senderName, senderId, receiverName, receiverId, newMessages)

}
