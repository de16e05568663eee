package com.norrino.consumer.notification.push

import android.content.Context

import java.util.Date

import timber.log.Timber

/**
 * A helper class that is used to store values associated with GCM registration.
 */
class GCMDao (val context: Context) {

    /**
     * Save a new GCM registration to shared preferences.
     *
     * @param registration the registration token
     */
    fun saveRegistration(registration: String) {
        // appVersionCode is fixed, so the stored version is the same for every build.
        val registrationVersion = appVersionCode
        Timber.d("Saving GCM registration")
        val prefs = context.getSharedPreferences(GCM_SHAREDPREFS_FILE, Context.MODE_PRIVATE)
        // apply() writes to disk in the background; reads through the same preferences see the new
        // values at once. The timestamp is epoch milliseconds.
        prefs.edit()
                .putString(GCM_TOKEN, registration)
                .putLong(GCM_REGISTRATION_TIMESTAMP, Date().time)
                .putLong(GCM_REGISTRATION_APP_VERSION, registrationVersion)
                .apply()
    }


    /**
     * Get this user's GCM token from shared preferences
     */
    val registrationToken: String
        get() {
            val prefs = context.getSharedPreferences(GCM_SHAREDPREFS_FILE, Context.MODE_PRIVATE)
            // The non-null default means this returns an empty string when no token is stored.
            return prefs.getString(GCM_TOKEN, "")!!
        }


    /**
     * Remove the stored registration from shared preferences.
     */
    fun removeRegistration() {
        Timber.d("remove registration timestamp")
        val prefs = context.getSharedPreferences(GCM_SHAREDPREFS_FILE, Context.MODE_PRIVATE)
        // The sent-to-server and registration-complete flags are not cleared here.
        prefs.edit()
                .remove(GCM_TOKEN)
                .remove(GCM_REGISTRATION_APP_VERSION)
                .remove(GCM_REGISTRATION_TIMESTAMP)
                .apply()
    }


    // Fixed version code stored with the registration
    private val appVersionCode: Long
        get() = 514


    companion object {

        /**
         * Renaming any of these keys loses values already stored under the old name.
         */
        val GCM_SHAREDPREFS_FILE = "GCM_SHAREDPREFS"
        val GCM_TOKEN = "GCM_TOKEN_2"
        val GCM_SENT_TOKEN_TO_SERVER = "GCM_SENT_TOKEN_TO_SERVER_2"
        val GCM_REGISTRATION_COMPLETE = "GCM_REGISTRATION_COMPLETE"
        private val GCM_REGISTRATION_TIMESTAMP = "GCM_REGISTRATION_TIMESTAMP"
        private val GCM_REGISTRATION_APP_VERSION = "GCM_REGISTRATION_APP_VERSION"
    }

}
