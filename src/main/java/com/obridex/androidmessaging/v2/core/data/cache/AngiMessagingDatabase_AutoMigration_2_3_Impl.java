/*
 * Upgrades the cache from schema 2 to 3 by dropping the `v2_` prefix from the message, participant
 * and conversation tables. Messages and participants are simply renamed, while the conversation
 * table is rebuilt: create `_new_conversation`, copy rows, drop `v2_conversation`, rename to
 * `conversation`, then add an index on `consumer_id` and `pro_id`. Like the other migrations,
 * every statement goes to `execSQL` or `SQLiteInstrumentation` depending on one type check, and
 * the spec callback runs last.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

class AngiMessagingDatabase_AutoMigration_2_3_Impl extends Migration {
  /**
   * Spec whose `onPostMigrate` is called only once, after every statement below has finished.
   */
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate2to3();

  public AngiMessagingDatabase_AutoMigration_2_3_Impl() {
    // Registers this class for the upgrade from schema 2 to schema 3.
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // Checked once, so every statement in this migration takes the same route.
    final boolean _isSQLiteDatabase = (Object) database instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // The message and participant renames come first and do not depend on the conversation
      // rebuild; the 3→4 migration reads from `participant`, so it relies on this rename.
      database.execSQL("ALTER TABLE `v2_message` RENAME TO `message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "ALTER TABLE `v2_message` RENAME TO `message`");
    }
    if (!_isSQLiteDatabase) {
      database.execSQL("ALTER TABLE `v2_participant` RENAME TO `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "ALTER TABLE `v2_participant` RENAME TO `participant`");
    }
    if (!_isSQLiteDatabase) {
      // All fourteen columns are declared NOT NULL, and `sid` alone is the primary key.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    }
    if (!_isSQLiteDatabase) {
      // Both column lists name the same fourteen columns in the same order, so each value is
      // copied into the column of the same name.
      database.execSQL("INSERT INTO `_new_conversation` (`last_message_date`,`date_updated`,`participants_count`,`date_created`,`last_message_send_status`,`created_by`,`sid`,`consumer_id`,`messages_count`,`unique_name`,`pro_id`,`last_message_text`,`attributes`,`unread_messages_count`) SELECT `last_message_date`,`date_updated`,`participants_count`,`date_created`,`last_message_send_status`,`created_by`,`sid`,`consumer_id`,`messages_count`,`unique_name`,`pro_id`,`last_message_text`,`attributes`,`unread_messages_count` FROM `v2_conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "INSERT INTO `_new_conversation` (`last_message_date`,`date_updated`,`participants_count`,`date_created`,`last_message_send_status`,`created_by`,`sid`,`consumer_id`,`messages_count`,`unique_name`,`pro_id`,`last_message_text`,`attributes`,`unread_messages_count`) SELECT `last_message_date`,`date_updated`,`participants_count`,`date_created`,`last_message_send_status`,`created_by`,`sid`,`consumer_id`,`messages_count`,`unique_name`,`pro_id`,`last_message_text`,`attributes`,`unread_messages_count` FROM `v2_conversation`");
    }
    if (!_isSQLiteDatabase) {
      // Dropped only after the copy has succeeded, so a failed insert leaves the original rows in
      // place.
      database.execSQL("DROP TABLE `v2_conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "DROP TABLE `v2_conversation`");
    }
    if (!_isSQLiteDatabase) {
      database.execSQL("ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    }
    if (!_isSQLiteDatabase) {
      // The index is created after the rename so it is attached to `conversation` under its final
      // name; with IF NOT EXISTS, an index that already has this name is left alone instead of
      // raising an error.
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object) database, "CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
    }
    callback.onPostMigrate(database);
  }
}
