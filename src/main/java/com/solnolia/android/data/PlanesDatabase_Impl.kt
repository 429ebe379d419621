/*
 * Implements PlanesDatabase on Room: it supplies the open delegate that creates, drops and
 * validates the ChatMessages and NewMessages tables, the invalidation tracker watching those two
 * tables, table clearing, and the single version 1 to 2 auto migration. The identity hash passed
 * to the open delegate is also written into room_master_table when tables are created. Validation
 * compares each table's expected columns with what the connection reports and fails on the first
 * difference. DAO instances are created lazily, one per database object, and handed out through
 * chatDao and newMessagesDao.
 */
package com.solnolia.android.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class PlanesDatabase_Impl : PlanesDatabase() {
  /**
   * Built on the first call to chatDao and reused afterwards; lazy's default synchronized mode
   * means concurrent first calls still get one instance.
   */
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _newMessagesDao: Lazy<NewMessagesDao> = lazy {
    NewMessagesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 equals the @Database version on PlanesDatabase; the first hash is the same one
    // createAllTables stores in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "00d4cfaea54bd1a29ecfd8091d2b858e", "749a9af6da9724722a610ba6c0c74727") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run on a file that already holds the table without failing;
        // every column is NOT NULL, matching the non-null reads in the DAOs.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender_id` INTEGER NOT NULL, `sender_name` TEXT NOT NULL, `receiver_id` INTEGER NOT NULL, `receiver_name` TEXT NOT NULL, `recorder_id` INTEGER NOT NULL, `recorder_name` TEXT NOT NULL, `message` TEXT NOT NULL, `created_at` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender_id` INTEGER NOT NULL, `sender_name` TEXT NOT NULL, `receiver_id` INTEGER NOT NULL, `receiver_name` TEXT NOT NULL, `new_messages` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at the fixed id, overwriting any earlier hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00d4cfaea54bd1a29ecfd8091d2b858e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `ChatMessages`")
        connection.execSQL("DROP TABLE IF EXISTS `NewMessages`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection so Flow queries such as getNewMessagesFlags
        // learn of writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step, ahead of the 1 to 2 auto migration.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsChatMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 for id and 0 for every other column,
        // so id alone forms the key.
        _columnsChatMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("sender_id", TableInfo.Column("sender_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("sender_name", TableInfo.Column("sender_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("receiver_id", TableInfo.Column("receiver_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("receiver_name", TableInfo.Column("receiver_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("recorder_id", TableInfo.Column("recorder_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("recorder_name", TableInfo.Column("recorder_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets because neither entity declares foreign keys or indices; an index added to
        // the database by hand would make the comparison fail.
        val _foreignKeysChatMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatMessages: TableInfo = TableInfo("ChatMessages", _columnsChatMessages,
            _foreignKeysChatMessages, _indicesChatMessages)
        val _existingChatMessages: TableInfo = read(connection, "ChatMessages")
        // Any difference in column name, type, nullability or key position returns failure with
        // both descriptions; ChatMessages is checked first, so a mismatch there is reported
        // without looking at NewMessages.
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ChatMessages(com.solnolia.android.data.ChatMessage).
              | Expected:
              |""".trimMargin() + _infoChatMessages + """
              |
              | Found:
              |""".trimMargin() + _existingChatMessages)
        }
        val _columnsNewMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNewMessages.put("sender_id", TableInfo.Column("sender_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewMessages.put("sender_name", TableInfo.Column("sender_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewMessages.put("receiver_id", TableInfo.Column("receiver_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewMessages.put("receiver_name", TableInfo.Column("receiver_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewMessages.put("new_messages", TableInfo.Column("new_messages", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewMessages: TableInfo = TableInfo("NewMessages", _columnsNewMessages,
            _foreignKeysNewMessages, _indicesNewMessages)
        val _existingNewMessages: TableInfo = read(connection, "NewMessages")
        if (!_infoNewMessages.equals(_existingNewMessages)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NewMessages(com.solnolia.android.data.NewMessagesFlag).
              | Expected:
              |""".trimMargin() + _infoNewMessages + """
              |
              | Found:
              |""".trimMargin() + _existingNewMessages)
        }
        // Reached only when both tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views; the two names must match those used by DAO queries, such as the
    // NewMessages list passed to createFlow.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatMessages", "NewMessages")
  }

  public override fun clearAllTables() {
    // The false says there are no foreign keys to handle while deleting rows, in line with the
    // empty foreign-key sets used in validation.
    super.performClear(false, "ChatMessages", "NewMessages")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO interface maps to the converter classes its implementation asks for;
    // NewMessagesDao_Impl returns an empty list.
    _typeConvertersMap.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewMessagesDao::class, NewMessagesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty because the 1 to 2 auto migration takes no spec class.
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * The spec map is not read, as the one auto migration has no spec.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(PlanesDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  public override fun chatDao(): ChatDao = _chatDao.value

  /**
   * Returns the same NewMessagesDao_Impl on every call, bound to this database.
   */
  public override fun newMessagesDao(): NewMessagesDao = _newMessagesDao.value
}
