package com.norrino.consumer.home.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The notifications permission prompt (Android 13 and later): asked once, unless forced, and not at
 * all while the permission is granted. Whether it has been shown is kept in preferences.
 */
@Singleton
class NotificationsPermissionUtil @Inject constructor(@ApplicationContext private val context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    fun setNotificationPromptShown(shown: Boolean) {
        prefs.edit().putBoolean(PROMPT_SHOWN_KEY, shown).apply()
    }

    /** Runs onPermissionRequestFlow, which asks for the permission, when the prompt is due. */
    fun request(activity: Activity, forceShow: Boolean, onPermissionRequestFlow: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (granted || (!forceShow && prefs.getBoolean(PROMPT_SHOWN_KEY, false))) return
        setNotificationPromptShown(true)
        onPermissionRequestFlow()
    }

    companion object {
        private const val PREFS_FILE = "NotificationsPermission"
        private const val PROMPT_SHOWN_KEY = "NOTIFICATION_PROMPT_SHOWN"

        /** Whether the user lets the app post notifications. */
        fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
