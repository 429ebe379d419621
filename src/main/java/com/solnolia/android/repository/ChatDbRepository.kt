/*
 * Thin pass-through over ChatDao. Each method forwards its arguments unchanged, so the query,
 * deletion and insertion rules all live in the DAO.
 */
package com.solnolia.android.repository

import com.solnolia.android.data.ChatDao
import java.util.Date
import javax.inject.Inject

class ChatDbRepository @Inject constructor(
    private val chatDao: ChatDao
) {

    fun getMessages(username: String, userid: Long) = chatDao.getMessages(username, userid)
    /**
     * This overload also passes the other party and the recorder to the DAO, which decides which
     * rows match.
     */
    fun getMessages(username: String, userid: Long, otherUsername: String, otherUserid: Long, recorderName: String, recorderId: Long) = chatDao.getMessages(username, userid, otherUsername, otherUserid, recorderName, recorderId)
    /**
     * daysBefore goes to the DAO as given, with no range check here.
     */
    suspend fun deleteOldMessages(daysBefore: Int) = chatDao.deleteOldMessages(daysBefore)
    suspend fun addChatMessage(senderId: Long, senderName: String, message: String, createdAt: Date, receiverId: Long, receiverName: String, recorderId: Long, recorderName: String) = chatDao.addChatMessage(senderId, senderName, message, createdAt, receiverId, receiverName, recorderId, recorderName)

}
