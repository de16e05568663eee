/*
 * Holds the table name and column names for stored message channels, which the schema steps and
 * the table's readers share.
 */
package com.obridex.androidmessaging.database

import android.provider.BaseColumns

object ChannelDatabaseConstants : BaseColumns {
    const val DB_TABLE = "MESSAGE_CHANNEL"

    const val CHANNEL_SID = "CHANNEL_SID"
    const val SP_ID = "MC_SP_ID"
    const val CONSUMER_ID = "MC_CONSUMER_ID"
    const val FRIENDLY_NAME = "FRIENDLY_NAME"
    const val UNIQUE_NAME = "UNIQUE_NAME"
    const val MESSAGES_COUNT = "MC_MESSAGES_COUNT"
    const val UNREAD_MESSAGES_COUNT = "MC_UNREAD_MESSAGES_COUNT"
    const val UNREAD_MESSAGE_TEXT = "MC_UNREAD_MESSAGE_TEXT"
    const val CONSUMER_NAME = "CONSUMER_NAME"
    const val MC_ENABLED = "MC_ENABLED"
    const val USER_DELETED = "USER_DELETED"
    const val MC_UNREAD_MESSAGE_DATE = "MC_UNREAD_MESSAGE_DATE"

    /**
     * A cursor's columns come back in this array's order, which differs from the table's column
     * order after the added columns, so read columns by name or keep positions in step with this
     * array.
     */
    val DEFAULT_PROJECTION = arrayOf(CHANNEL_SID, SP_ID, CONSUMER_ID, FRIENDLY_NAME,
            UNIQUE_NAME, MESSAGES_COUNT, UNREAD_MESSAGES_COUNT, UNREAD_MESSAGE_TEXT, CONSUMER_NAME, MC_ENABLED,
            USER_DELETED, MC_UNREAD_MESSAGE_DATE)
}
