/*
 * Wraps one private preferences file, opened in the constructor, with boolean and string reads and
 * writes; a missing key reads as false or null.
 */
package com.pushio.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's settings, kept in its own shared preferences. */
final class PushIOPersistenceManager {
    private final SharedPreferences preferences;

    PushIOPersistenceManager(Context context) {
        preferences = context.getSharedPreferences("pushio_manager", Context.MODE_PRIVATE);
    }

    boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    void putBoolean(String key, boolean value) {
        // apply makes the value visible to the next read at once and writes it to disk in the
        // background.
        preferences.edit().putBoolean(key, value).apply();
    }

    String getString(String key) {
        return preferences.getString(key, null);
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
