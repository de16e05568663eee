package com.obridex.database

import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

/**
 * [MessagingDbOpenHelper] is the Messaging Library's extension to Android's SQLiteOpenHelper.
 *
 */
abstract class MessagingDbOpenHelper(context: Context,
                                     name: String,
                                     version: Int) : SQLiteOpenHelper(context,
        name,
        null,
        version) {
    /**
     * Abstract, so every subclass must supply it; the base class passes SQLiteOpenHelper only a
     * name and version, with a null cursor factory.
     */
    abstract val applicationId: String

    /**
     * Dispatches an event to other parts of the application that the messaging channels
     * have been changed.
     */
    abstract fun onMessagingChannelsChanged(contentResolver: ContentResolver)
}
