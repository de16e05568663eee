/*
 * Keeps the remind-me-later flag as a boolean in its own private SharedPreferences file, so the
 * value survives app restarts.
 */
package com.norrino.consumer.appmessage

import android.content.Context
import android.content.SharedPreferences

class AppMessageRemindMeLaterRepositoryImpl(val context: Context) : AppMessageRemindMeLaterRepository {
    companion object {
        private val REMIND_ME_LATER_KEY = "REMIND_ME_LATER_KEY"
        private val USER_PREFERENCES_KEY = "AppMessageRemindMeLaterRepository"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE)

    /**
     * Reads false until first set.
     */
    override var remindMeLater: Boolean
        get() = sharedPreferences.getBoolean(REMIND_ME_LATER_KEY, false)
        set(value) {
            // apply updates the in-memory value at once and writes to disk in the background.
            sharedPreferences.edit().putBoolean(REMIND_ME_LATER_KEY, value).apply()
        }
}
