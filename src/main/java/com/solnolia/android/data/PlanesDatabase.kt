/*
 * Declares the version 2 schema with two entity tables, ChatMessage and NewMessagesFlag, reached
 * from version 1 by an automatic migration, and exposes one DAO for each.
 */
package com.solnolia.android.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 2,
    autoMigrations = [AutoMigration(from = 1, to = 2)],
    entities = [ChatMessage::class, NewMessagesFlag::class],
    exportSchema = true
)
abstract class PlanesDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun newMessagesDao(): NewMessagesDao
}
