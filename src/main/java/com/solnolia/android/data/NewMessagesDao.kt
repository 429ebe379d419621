/*
 * Reads and writes the NewMessages table of unread flags, where a row is identified by sender id
 * and name together with receiver id and name. findNewMessage looks a pair up, insertNewMessage
 * adds one, updateNewMessage sets its flag, and getNewMessagesFlags streams every row.
 */
package com.solnolia.android.data

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NewMessagesDao {
    @Query("SELECT id, new_messages, sender_id, sender_name, receiver_name, receiver_id FROM NewMessages WHERE sender_id = :senderId and sender_name = :senderName and receiver_id = :receiverId and receiver_name = :receiverName")
    suspend fun findNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long): List<NewMessagesFlag>

    @Query("SELECT id, new_messages, sender_id, sender_name, receiver_name, receiver_id FROM NewMessages")
    fun getNewMessagesFlags(): Flow<List<NewMessagesFlag>>

    @Query("UPDATE NewMessages  SET new_messages = :newMessages where sender_id = :senderId and sender_name = :senderName and receiver_id = :receiverId and receiver_name = :receiverName")
    suspend fun updateNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long, newMessages: Boolean)

    /**
     * id is left out so that Room's autoGenerate assigns it. The table has no unique constraint,
     * so inserting the same pair twice makes findNewMessage return two rows.
     */
    @Query("INSERT INTO NewMessages (sender_id, sender_name, receiver_id, receiver_name, new_messages) VALUES (:senderId, :senderName, :receiverId, :receiverName, :newMessages)")
    suspend fun insertNewMessage(senderName: String, senderId: Long, receiverName: String, receiverId: Long, newMessages: Boolean)
}
