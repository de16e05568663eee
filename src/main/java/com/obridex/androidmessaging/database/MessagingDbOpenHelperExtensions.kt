/*
 * Holds the schema steps for the channel table as @JvmStatic functions, so Java code can call them
 * too. Step one creates the table and its two indexes, and steps two to five each add one column
 * with ALTER TABLE. The steps must run in order. Each ALTER step fails with an SQL error if its
 * column already exists, so callers check the existing columns before rerunning one.
 */
package com.obridex.androidmessaging.database

import android.database.sqlite.SQLiteDatabase

import com.obridex.androidmessaging.database.ChannelDatabaseConstants.CHANNEL_SID
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.CONSUMER_ID
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.CONSUMER_NAME
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.DB_TABLE
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.FRIENDLY_NAME
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.MC_ENABLED
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.MC_UNREAD_MESSAGE_DATE
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.MESSAGES_COUNT
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.SP_ID
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.UNIQUE_NAME
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.UNREAD_MESSAGES_COUNT
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.UNREAD_MESSAGE_TEXT
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.USER_DELETED

import kotlin.jvm.JvmStatic

object MessagingDbOpenHelperExtensions {

    @JvmStatic
    fun upgradeToMessagingVersion1(sqLiteDatabase: SQLiteDatabase) {
        // trimMargin strips everything up to each leading | so the statement reaches SQLite
        // without the indentation.
        sqLiteDatabase.execSQL("""CREATE TABLE if not exists $DB_TABLE(
                |$CHANNEL_SID TEXT PRIMARY KEY ,
                |$SP_ID INTEGER NOT NULL,
                |$CONSUMER_ID INTEGER NOT NULL,
                |$FRIENDLY_NAME TEXT NOT NULL,
                |$UNIQUE_NAME TEXT NOT NULL,
                |$MESSAGES_COUNT INTEGER NOT NULL,
                |$UNREAD_MESSAGES_COUNT INTEGER NOT NULL,
                |$CONSUMER_NAME TEXT NOT NULL )""".trimMargin())
        // The two indexes lead with the lookup key pairs: channel sid with spId, and spId with
        // consumer id.
        sqLiteDatabase.execSQL("create index if not exists MC_SID_SP_ID_IDX on $DB_TABLE ($CHANNEL_SID,$SP_ID)")
        sqLiteDatabase.execSQL("create index if not exists MC_SP_ID_CONS_ID_IDX on $DB_TABLE ($SP_ID,$CONSUMER_ID)")
    }

    @JvmStatic
    fun upgradeToMessagingVersion2(sqLiteDatabase: SQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column, so rows already in the table
        // take the value 1.
        sqLiteDatabase.execSQL("""ALTER TABLE $DB_TABLE ADD COLUMN $MC_ENABLED INTEGER NOT NULL default 1;""".trimMargin())
    }

    @JvmStatic
    fun upgradeToMessagingVersion3(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL("""ALTER TABLE $DB_TABLE ADD COLUMN $USER_DELETED INTEGER NOT NULL default 1;""".trimMargin())
    }

    @JvmStatic
    fun upgradeToMessagingVersion4(sqLiteDatabase: SQLiteDatabase) {
        // Rows already in the table get an empty string.
        sqLiteDatabase.execSQL("ALTER TABLE "+DB_TABLE+" ADD COLUMN "+UNREAD_MESSAGE_TEXT+" TEXT NOT NULL default '';")
    }

    @JvmStatic
    fun upgradeToMessagingVersion5(sqLiteDatabase: SQLiteDatabase) {
        // The column has no default and allows null, so rows already in the table read NULL here.
        sqLiteDatabase.execSQL("ALTER TABLE "+DB_TABLE+" ADD COLUMN "+MC_UNREAD_MESSAGE_DATE+" INTEGER;")
    }

}
