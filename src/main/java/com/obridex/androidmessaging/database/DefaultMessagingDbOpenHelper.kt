/*
 * Opens the messaging database and builds or upgrades the channel table with the shared steps from
 * MessagingDbOpenHelperExtensions. onCreate runs all five steps in order on a new database.
 * onUpgrade reruns the create step, then reads the table's actual columns and applies only the
 * ALTER steps whose column is missing. A companion object keeps one lazily built helper, which
 * getInstance returns and changeInstanceContext replaces.
 */
package com.obridex.androidmessaging.database

import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.obridex.androidmessaging.database.ChannelDatabaseConstants.DB_TABLE
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.MC_ENABLED
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.MC_UNREAD_MESSAGE_DATE
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.UNREAD_MESSAGE_TEXT
import com.obridex.androidmessaging.database.ChannelDatabaseConstants.USER_DELETED
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion1
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion2
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion3
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion4
import com.obridex.androidmessaging.database.MessagingDbOpenHelperExtensions.upgradeToMessagingVersion5
import com.obridex.database.MessagingDbOpenHelper

class DefaultMessagingDbOpenHelper @JvmOverloads constructor(context: Context, name: String = "androidMessagingTest",
                                   version: Int = 1) : MessagingDbOpenHelper(context, name, version) {

    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        // Step one must come first because it creates the table that every later ALTER step
        // changes.
        upgradeToMessagingVersion1(sqLiteDatabase!!)
        upgradeToMessagingVersion2(sqLiteDatabase)
        upgradeToMessagingVersion3(sqLiteDatabase)
        upgradeToMessagingVersion4(sqLiteDatabase)
        upgradeToMessagingVersion5(sqLiteDatabase)
    }

    /**
     * Steps run in the same fixed order as in onCreate, each ALTER step only when the table lacks
     * its column: onCreate runs every step whatever the version, so oldVersion does not tell which
     * steps a database already holds.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        upgradeToMessagingVersion1(sqLiteDatabase!!)
        // The create step above uses IF NOT EXISTS, so the table exists here. LIMIT 0 returns no
        // rows, but the cursor still reports every column name, and use closes the cursor. For
        // example, a table that already holds MC_ENABLED and USER_DELETED gets only steps four and
        // five.
        val columns = sqLiteDatabase.rawQuery("SELECT * FROM $DB_TABLE LIMIT 0", null).use { it.columnNames.toSet() }
        if (MC_ENABLED !in columns) upgradeToMessagingVersion2(sqLiteDatabase)
        if (USER_DELETED !in columns) upgradeToMessagingVersion3(sqLiteDatabase)
        if (UNREAD_MESSAGE_TEXT !in columns) upgradeToMessagingVersion4(sqLiteDatabase)
        if (MC_UNREAD_MESSAGE_DATE !in columns) upgradeToMessagingVersion5(sqLiteDatabase)
    }

    override fun onMessagingChannelsChanged(contentResolver: ContentResolver) {

    }

    override val applicationId: String
        get() = "com.obridex.androidmessaging"

    companion object {

        private var instance: DefaultMessagingDbOpenHelper? = null

        /**
         * Builds the helper on the first call only; later calls ignore their context and return
         * that first instance.
         */
        fun getInstance(context: Context): DefaultMessagingDbOpenHelper {
            if (instance == null) {
                instance = DefaultMessagingDbOpenHelper(context)
            }
            if (instance != null) {
                return instance!!
            }
            else {
                throw NullPointerException()
            }
        }

        /**
         * Always replaces the stored helper with a new one; references taken earlier from
         * getInstance keep the old helper.
         */
        fun changeInstanceContext(context: Context) {
            instance = DefaultMessagingDbOpenHelper(context)
        }
    }
}
