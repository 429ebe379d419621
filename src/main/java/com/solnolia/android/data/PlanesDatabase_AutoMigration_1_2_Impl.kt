/*
 * Moves a database from version 1 to version 2 without running any SQL, since migrate has an empty
 * body, so the tables are left as they were.
 */
package com.solnolia.android.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

@Suppress("CAST_NEVER_SUCCEEDS", "ClassName", "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName", "SpreadOperator", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION")
public class PlanesDatabase_AutoMigration_1_2_Impl : Migration {
  public constructor() : super(1, 2)

  public override fun migrate(connection: SQLiteConnection) {
  }
}
