/*
 * Upgrades the cache from schema 3 to 4 by rebuilding the `participant` table with `sid` as its
 * only primary key. The steps are create `_new_participant`, copy all seven columns by matching
 * names, drop `participant`, and rename the new table back. Each statement goes through `execSQL`
 * or `SQLiteInstrumentation` depending on one type check, and the spec callback runs after the
 * rename.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

class AngiMessagingDatabase_AutoMigration_3_4_Impl extends Migration {
  /**
   * Spec object used only for the `onPostMigrate` call at the end of `migrate`.
   */
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate3to4();

  public AngiMessagingDatabase_AutoMigration_3_4_Impl() {
    // Registers this class for the upgrade from schema 3 to schema 4.
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Evaluated once, so all four statements go through the same route.
    final boolean _isSQLiteDatabase = (Object) database instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // `last_read_message_index` and `last_read_timestamp` are the only nullable columns, so
      // participants that have not read anything can be stored with NULL there.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "CREATE TABLE IF NOT EXISTS `_new_participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    }
    if (!_isSQLiteDatabase) {
      // Reads from `participant`, the name the 2→3 migration gave this table, so the two
      // migrations must run in version order.
      database.execSQL("INSERT INTO `_new_participant` (`conversation_sid`,`friendly_name`,`is_typing`,`last_read_message_index`,`identity`,`last_read_timestamp`,`sid`) SELECT `conversation_sid`,`friendly_name`,`is_typing`,`last_read_message_index`,`identity`,`last_read_timestamp`,`sid` FROM `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "INSERT INTO `_new_participant` (`conversation_sid`,`friendly_name`,`is_typing`,`last_read_message_index`,`identity`,`last_read_timestamp`,`sid`) SELECT `conversation_sid`,`friendly_name`,`is_typing`,`last_read_message_index`,`identity`,`last_read_timestamp`,`sid` FROM `participant`");
    }
    if (!_isSQLiteDatabase) {
      // The old table is dropped only after its rows are in the new table.
      database.execSQL("DROP TABLE `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "DROP TABLE `participant`");
    }
    if (!_isSQLiteDatabase) {
      database.execSQL("ALTER TABLE `_new_participant` RENAME TO `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "ALTER TABLE `_new_participant` RENAME TO `participant`");
    }
    // Runs after the rename, so the callback sees `participant` in its version 4 shape.
    callback.onPostMigrate(database);
  }
}
