/*
 * Reads and writes rows of the NewMessages table, one per sender and receiver pair, each carrying
 * a boolean new_messages flag stored as 0 or 1. Every method prepares a SQL statement on a
 * connection from the RoomDatabase passed in, binds arguments by position, steps it, and closes it
 * in a finally block so the statement is released even when binding or reading throws. The lookup
 * and the update match rows on all four of sender id, sender name, receiver id and receiver name.
 * getNewMessagesFlags returns a Flow that reruns its query whenever NewMessages is invalidated, so
 * rows changed by the insert and update below reach its collectors.
 */
package com.solnolia.android.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class NewMessagesDao_Impl(
  __db: RoomDatabase,
) : NewMessagesDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override suspend fun findNewMessage(
    senderName: String,
    senderId: Long,
    receiverName: String,
    receiverId: Long,
  ): List<NewMessagesFlag> {
    val _sql: String = "SELECT id, new_messages, sender_id, sender_name, receiver_name, receiver_id FROM NewMessages WHERE sender_id = ? and sender_name = ? and receiver_id = ? and receiver_name = ?"
    // Runs read-only and outside a transaction (the true, false arguments); an empty list comes
    // back when no row matches all four values.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order follows the placeholders in the SQL, not the parameter order: id comes before
        // name for both sender and receiver, e.g. senderId goes to slot 1 and senderName to slot
        // 2.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, senderId)
        _argIndex = 2
        _stmt.bindText(_argIndex, senderName)
        _argIndex = 3
        _stmt.bindLong(_argIndex, receiverId)
        _argIndex = 4
        _stmt.bindText(_argIndex, receiverName)
        val _result: MutableList<NewMessagesFlag> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewMessagesFlag
          val _tmpId: Int
          // Ids are read as 64-bit values and narrowed with toInt, so a stored value outside Int
          // range keeps only its low 32 bits.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpNewMessages: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(1).toInt()
          // Any nonzero stored value reads as true, not just 1.
          _tmpNewMessages = _tmp != 0
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(2).toInt()
          val _tmpSenderName: String
          _tmpSenderName = _stmt.getText(3)
          val _tmpReceiverName: String
          _tmpReceiverName = _stmt.getText(4)
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(5).toInt()
          // Constructor order differs from the SELECT order: columns are taken by index (0 id, 1
          // new_messages, 2 sender_id, 3 sender_name, 4 receiver_name, 5 receiver_id) and passed
          // as id, sender pair, receiver pair, flag.
          _item = NewMessagesFlag(_tmpId,_tmpSenderId,_tmpSenderName,_tmpReceiverId,_tmpReceiverName,_tmpNewMessages)
          _result.add(_item)
        }
        // The table has no uniqueness rule beyond id, so the list holds several rows for one pair
        // if insertNewMessage ran more than once for it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getNewMessagesFlags(): Flow<List<NewMessagesFlag>> {
    val _sql: String = "SELECT id, new_messages, sender_id, sender_name, receiver_name, receiver_id FROM NewMessages"
    // The false means no transaction; the table list tells the invalidation tracker which table's
    // changes trigger a fresh emission of the whole table.
    return createFlow(__db, false, arrayOf("NewMessages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<NewMessagesFlag> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewMessagesFlag
          val _tmpId: Int
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpNewMessages: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(1).toInt()
          _tmpNewMessages = _tmp != 0
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(2).toInt()
          val _tmpSenderName: String
          _tmpSenderName = _stmt.getText(3)
          val _tmpReceiverName: String
          _tmpReceiverName = _stmt.getText(4)
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(5).toInt()
          _item = NewMessagesFlag(_tmpId,_tmpSenderId,_tmpSenderName,_tmpReceiverId,_tmpReceiverName,_tmpNewMessages)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateNewMessage(
    senderName: String,
    senderId: Long,
    receiverName: String,
    receiverId: Long,
    newMessages: Boolean,
  ) {
    val _sql: String = "UPDATE NewMessages  SET new_messages = ? where sender_id = ? and sender_name = ? and receiver_id = ? and receiver_name = ?"
    // Runs writable and in a transaction; when no row matches the four keys the UPDATE changes
    // nothing and the call still returns normally, so callers cannot tell a missing row from an
    // updated one.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Stored as 1 for true and 0 for false, the form the readers above turn back into a
        // Boolean.
        val _tmp: Int = if (newMessages) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, senderId)
        _argIndex = 3
        _stmt.bindText(_argIndex, senderName)
        _argIndex = 4
        _stmt.bindLong(_argIndex, receiverId)
        _argIndex = 5
        _stmt.bindText(_argIndex, receiverName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertNewMessage(
    senderName: String,
    senderId: Long,
    receiverName: String,
    receiverId: Long,
    newMessages: Boolean,
  ) {
    // Leaves id out so SQLite assigns the next AUTOINCREMENT value; no check for an existing row
    // with the same four keys is made here.
    val _sql: String = "INSERT INTO NewMessages (sender_id, sender_name, receiver_id, receiver_name, new_messages) VALUES (?, ?, ?, ?, ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, senderId)
        _argIndex = 2
        _stmt.bindText(_argIndex, senderName)
        _argIndex = 3
        _stmt.bindLong(_argIndex, receiverId)
        _argIndex = 4
        _stmt.bindText(_argIndex, receiverName)
        _argIndex = 5
        val _tmp: Int = if (newMessages) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every value bound or read here is a Long, String or Boolean needing no type
     * converter; PlanesDatabase_Impl collects this list per DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
