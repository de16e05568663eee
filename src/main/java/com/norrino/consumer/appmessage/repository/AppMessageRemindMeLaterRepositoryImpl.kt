/*
 * Stores the remind-me-later choice as one boolean in a private SharedPreferences file. Each read
 * goes to the preferences, and each write is applied asynchronously.
 */
package com.norrino.consumer.appmessage.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * App message remind me later repository impl.
 */
class AppMessageRemindMeLaterRepositoryImpl(
    val context: Context
) : AppMessageRemindMeLaterRepository {

    companion object {
        private const val USER_PREFERENCES_KEY = "AppMessageRemindMeLaterRepository"
        private const val REMIND_ME_LATER_KEY = "REMIND_ME_LATER_KEY"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE)

    override val remindMeLater: Boolean
        get() {
            // Returns false until setRemindMeLater has stored a value, because false is the
            // default for a missing key.
            return sharedPreferences.getBoolean(REMIND_ME_LATER_KEY, false)
        }

    override fun setRemindMeLater(
        value: Boolean
    ) {
        sharedPreferences.edit()
            .putBoolean(REMIND_ME_LATER_KEY, value)
            .apply()
    }

}
