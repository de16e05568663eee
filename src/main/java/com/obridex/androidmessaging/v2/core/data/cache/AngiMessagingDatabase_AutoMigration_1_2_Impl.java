/*
 * Upgrades the message cache from schema version 1 to 2 by rebuilding the `v2_message` table with
 * a composite primary key on `sid` and `uuid` and moving the old `index` column into
 * `message_index`. `migrate` runs four statements in a fixed order: create a temporary table, copy
 * every row into it, drop the old table, then rename the temporary table to the old name. Each
 * statement goes either straight to `execSQL` or through `SQLiteInstrumentation`, chosen by one
 * type check made at the start. The spec's `onPostMigrate` runs last, against the finished schema.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

class AngiMessagingDatabase_AutoMigration_1_2_Impl extends Migration {
  /**
   * Spec object whose only use here is the `onPostMigrate` call made after the last statement.
   */
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate1to2();

  public AngiMessagingDatabase_AutoMigration_1_2_Impl() {
    // The version pair (1, 2) is what ties this migration to an upgrade from schema 1 to schema 2.
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // The type check is done once, and every later statement uses it to pick the same route, so
    // the four steps all go through one channel.
    final boolean _isSQLiteDatabase = (Object) database instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // The table is built under a temporary name because SQLite's ALTER TABLE cannot change an
      // existing table's primary key, so the table has to be rebuilt.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_v2_message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "CREATE TABLE IF NOT EXISTS `_new_v2_message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
    }
    if (!_isSQLiteDatabase) {
      // The insert and select column lists match by position, not by name, so the old `index`
      // column lands in `message_index` and every other column keeps its name; reordering one list
      // without the other would swap data between columns.
      database.execSQL("INSERT INTO `_new_v2_message` (`conversation_sid`,`body_text`,`author`,`date_created`,`participant_sid`,`media_upload_uri`,`type`,`uuid`,`sid`,`message_index`,`media_type`,`send_status`,`attributes`,`media_filename`,`direction`) SELECT `conversation_sid`,`body_text`,`author`,`date_created`,`participant_sid`,`media_upload_uri`,`type`,`uuid`,`sid`,`index`,`media_type`,`send_status`,`attributes`,`media_filename`,`direction` FROM `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "INSERT INTO `_new_v2_message` (`conversation_sid`,`body_text`,`author`,`date_created`,`participant_sid`,`media_upload_uri`,`type`,`uuid`,`sid`,`message_index`,`media_type`,`send_status`,`attributes`,`media_filename`,`direction`) SELECT `conversation_sid`,`body_text`,`author`,`date_created`,`participant_sid`,`media_upload_uri`,`type`,`uuid`,`sid`,`index`,`media_type`,`send_status`,`attributes`,`media_filename`,`direction` FROM `v2_message`");
    }
    if (!_isSQLiteDatabase) {
      // The drop comes only after the copy, so if the insert throws, the old table and its rows
      // are still there.
      database.execSQL("DROP TABLE `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "DROP TABLE `v2_message`");
    }
    if (!_isSQLiteDatabase) {
      // Renaming back to `v2_message` lets queries that use the old table name keep working.
      database.execSQL("ALTER TABLE `_new_v2_message` RENAME TO `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "ALTER TABLE `_new_v2_message` RENAME TO `v2_message`");
    }
    // Called after the rename, so the callback sees the table under its final name.
    callback.onPostMigrate(database);
  }
}
