/*
 * Implements ChatDao against a RoomDatabase by preparing each SQL statement, binding arguments by
 * position and mapping result rows into ChatMessage objects by hand. The two reads are wrapped in
 * createFlow, which runs the query and runs it again when the ChatMessages table changes. The two
 * writes run through performSuspending in a write transaction. Every statement is closed in a
 * finally block, so a failed bind or a row that throws does not leak it. Dates cross into and out
 * of SQL through a private Converters instance as epoch milliseconds.
 */
package com.solnolia.android.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  /**
   * Holds the database passed to the constructor; every read and write gets its connection through
   * it.
   */
  private val __db: RoomDatabase

  /**
   * Shared by all four methods for the Date to Long conversion in both directions.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
  }

  /**
   * Returns a cold Flow; the query runs when the flow is collected, not when this method is
   * called.
   */
  public override fun getMessages(username: String, userid: Long): Flow<List<ChatMessage>> {
    val _sql: String =
        "SELECT id, sender_id, sender_name, message, created_at, receiver_id, receiver_name, recorder_id, recorder_name FROM ChatMessages WHERE ((receiver_id = ? and receiver_name = ?) or (sender_id = ? and sender_name = ?)) and recorder_id = ? and recorder_name = ? ORDER BY created_at ASC"
    // The table list tells Room which changes trigger a new query; each emission is a fresh list
    // built by the block below.
    return createFlow(__db, false, arrayOf("ChatMessages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positional indices follow the ? order in the SQL: id and name pairs for receiver, sender
        // and recorder, all bound to the same user.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userid)
        _argIndex = 2
        _stmt.bindText(_argIndex, username)
        _argIndex = 3
        _stmt.bindLong(_argIndex, userid)
        _argIndex = 4
        _stmt.bindText(_argIndex, username)
        _argIndex = 5
        _stmt.bindLong(_argIndex, userid)
        _argIndex = 6
        _stmt.bindText(_argIndex, username)
        // The indices are fixed to the SELECT column order, so a change to the query's column list
        // means changing these too.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSenderId: Int = 1
        val _columnIndexOfSenderName: Int = 2
        val _columnIndexOfMessage: Int = 3
        val _columnIndexOfCreatedAt: Int = 4
        val _columnIndexOfReceiverId: Int = 5
        val _columnIndexOfReceiverName: Int = 6
        val _columnIndexOfRecorderId: Int = 7
        val _columnIndexOfRecorderName: Int = 8
        val _result: MutableList<ChatMessage> = mutableListOf()
        // step() returns false once the rows run out; no match yields an empty list, not null.
        while (_stmt.step()) {
          val _item: ChatMessage
          val _tmpId: Int
          // ChatMessage takes Int ids, so the Long columns are converted with toInt().
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpSenderName: String
          _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmp: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // A NULL created_at converts to a null Date, which reaches error() and throws
          // IllegalStateException, ending the flow.
          val _tmp_2: Date? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmp = _tmp_2
          }
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpReceiverName: String
          _tmpReceiverName = _stmt.getText(_columnIndexOfReceiverName)
          val _tmpRecorderId: Int
          _tmpRecorderId = _stmt.getLong(_columnIndexOfRecorderId).toInt()
          val _tmpRecorderName: String
          _tmpRecorderName = _stmt.getText(_columnIndexOfRecorderName)
          // The constructor order differs from the column order: the message and the date come
          // after the recorder fields.
          _item =
              ChatMessage(_tmpId,_tmpSenderId,_tmpSenderName,_tmpReceiverId,_tmpReceiverName,_tmpRecorderId,_tmpRecorderName,_tmpMessage,_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs both on a normal return and when binding, stepping or error() throws.
        _stmt.close()
      }
    }
  }

  public override fun getMessages(
    username: String,
    userid: Long,
    otherUsername: String,
    otherUserid: Long,
    recorderName: String,
    recorderId: Long,
  ): Flow<List<ChatMessage>> {
    val _sql: String =
        "SELECT id, sender_id, sender_name, message, created_at, receiver_id, receiver_name, recorder_id, recorder_name FROM ChatMessages WHERE ((receiver_id = ? and receiver_name = ? and sender_id = ? and sender_name = ?) or (sender_id = ? and sender_name = ? and receiver_id = ? and receiver_name = ? )) and recorder_id = ? and recorder_name = ? ORDER BY created_at ASC"
    return createFlow(__db, false, arrayOf("ChatMessages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ten arguments: 1 to 4 match messages the other user sent to this user, 5 to 8 the
        // messages this user sent to the other, and 9 to 10 the recorder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userid)
        _argIndex = 2
        _stmt.bindText(_argIndex, username)
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherUserid)
        _argIndex = 4
        _stmt.bindText(_argIndex, otherUsername)
        _argIndex = 5
        _stmt.bindLong(_argIndex, userid)
        _argIndex = 6
        _stmt.bindText(_argIndex, username)
        _argIndex = 7
        _stmt.bindLong(_argIndex, otherUserid)
        _argIndex = 8
        _stmt.bindText(_argIndex, otherUsername)
        _argIndex = 9
        _stmt.bindLong(_argIndex, recorderId)
        _argIndex = 10
        _stmt.bindText(_argIndex, recorderName)
        val _columnIndexOfId: Int = 0
        val _columnIndexOfSenderId: Int = 1
        val _columnIndexOfSenderName: Int = 2
        val _columnIndexOfMessage: Int = 3
        val _columnIndexOfCreatedAt: Int = 4
        val _columnIndexOfReceiverId: Int = 5
        val _columnIndexOfReceiverName: Int = 6
        val _columnIndexOfRecorderId: Int = 7
        val _columnIndexOfRecorderName: Int = 8
        val _result: MutableList<ChatMessage> = mutableListOf()
        // Row mapping is the same as in the two-argument getMessages.
        while (_stmt.step()) {
          val _item: ChatMessage
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpSenderName: String
          _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmp: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_2: Date? = __converters.fromTimestamp(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmp = _tmp_2
          }
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpReceiverName: String
          _tmpReceiverName = _stmt.getText(_columnIndexOfReceiverName)
          val _tmpRecorderId: Int
          _tmpRecorderId = _stmt.getLong(_columnIndexOfRecorderId).toInt()
          val _tmpRecorderName: String
          _tmpRecorderName = _stmt.getText(_columnIndexOfRecorderName)
          _item =
              ChatMessage(_tmpId,_tmpSenderId,_tmpSenderName,_tmpReceiverId,_tmpReceiverName,_tmpRecorderId,_tmpRecorderName,_tmpMessage,_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The false and true arguments mark the work as not read-only and run it inside a transaction.
   */
  public override suspend fun addChatMessage(
    senderId: Long,
    senderName: String,
    message: String,
    createdAt: Date,
    receiverId: Long,
    receiverName: String,
    recorderId: Long,
    recorderName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "INSERT into ChatMessages (sender_id, sender_name, message, created_at, receiver_id, receiver_name, recorder_id, recorder_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, senderId)
      _argIndex = 2
      _stmt.bindText(_argIndex, senderName)
      _argIndex = 3
      _stmt.bindText(_argIndex, message)
      _argIndex = 4
      // The Date is stored as its epoch milliseconds; for example, new Date(0) binds 0.
      val _tmp: Long? = __converters.dateToTimestamp(createdAt)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp)
      }
      _argIndex = 5
      _stmt.bindLong(_argIndex, receiverId)
      _argIndex = 6
      _stmt.bindText(_argIndex, receiverName)
      _argIndex = 7
      _stmt.bindLong(_argIndex, recorderId)
      _argIndex = 8
      _stmt.bindText(_argIndex, recorderName)
      // A single step() executes the INSERT; there is no result row to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * strftime('%s', 'now') gives whole seconds, which are scaled to milliseconds. For example,
   * daysBefore = 7 gives 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, so rows created at least seven
   * days ago are removed. daysBefore = 0 removes every row whose created_at is not later than now.
   */
  public override suspend fun deleteOldMessages(daysBefore: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "DELETE from ChatMessages WHERE strftime('%s', 'now') * 1000 - created_at >= ? * 24 * 60 * 60 * 1000 "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // bindLong needs a Long; SQLite does the day-to-millisecond arithmetic.
      _stmt.bindLong(_argIndex, daysBefore.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
