/*
 * Declares the Room queries over the ChatMessages table: two observable reads that return a user's
 * messages oldest first, and two suspending writes that insert a message or delete old ones. Every
 * row carries a recorder id and name, and both reads match only rows whose recorder fits, so each
 * recorder keeps its own copy of a conversation.
 */
package com.solnolia.android.data

import androidx.room.Dao
import androidx.room.Query
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    /**
     * Matches rows where the user is either the receiver or the sender and is also the recorder,
     * using both id and name each time.
     */
    @Query("SELECT id, sender_id, sender_name, message, created_at, receiver_id, receiver_name, recorder_id, recorder_name FROM ChatMessages WHERE ((receiver_id = :userid and receiver_name = :username) " +
            "or (sender_id = :userid and sender_name = :username)) and recorder_id = :userid and recorder_name = :username " +
            "ORDER BY created_at ASC")
    fun getMessages(username: String, userid: Long): Flow<List<ChatMessage>>


    /**
     * Matches the conversation between the two users in either direction, as stored by the given
     * recorder.
     */
    @Query("SELECT id, sender_id, sender_name, message, created_at, receiver_id, receiver_name, recorder_id, recorder_name FROM ChatMessages WHERE ((receiver_id = :userid and receiver_name = :username " +
            "and sender_id = :otherUserid and sender_name = :otherUsername) " +
            "or (sender_id = :userid and sender_name = :username and receiver_id = :otherUserid and receiver_name = :otherUsername )) and recorder_id = :recorderId and recorder_name = :recorderName " +
            "ORDER BY created_at ASC")
    fun getMessages(username: String, userid: Long, otherUsername: String, otherUserid: Long, recorderName: String, recorderId: Long): Flow<List<ChatMessage>>



    @Query("INSERT into ChatMessages (sender_id, sender_name, message, " +
            "created_at, receiver_id, receiver_name, recorder_id, recorder_name)" + " " +
            "VALUES (:senderId, :senderName, :message, :createdAt, :receiverId, :receiverName, :recorderId, :recorderName)")
    suspend fun addChatMessage(senderId:Long, senderName: String, message: String, createdAt: Date,
                               receiverId: Long, receiverName: String, recorderId: Long, recorderName: String)

    // created_at holds epoch milliseconds, so compare against the current time in milliseconds
    @Query("DELETE from ChatMessages WHERE strftime('%s', 'now') * 1000 - created_at >= :daysBefore * 24 * 60 * 60 * 1000 " )
    suspend fun deleteOldMessages(daysBefore: Int)
}
