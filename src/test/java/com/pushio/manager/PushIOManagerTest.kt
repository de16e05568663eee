/*
 * Runs PushIOManager under Robolectric on Firebase messages built by push(), and reads the posted
 * notifications from the shadow NotificationManager. It expects a message carrying p_rsys to count
 * as a Responsys push and one without it not to. It also expects handleMessage to post a
 * notification only for the push that has alert text, titled from message_title and worded from
 * alert, which opens the p_dl link.
 */
package com.pushio.manager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushIOManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = PushIOManager.getInstance(app)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm").apply { data.forEach { addData(it.first, it.second) } }.build()

    @Test
    fun servicePushWithAMessageIsShownAndOpensItsLink() {
        val message = push("p_rsys" to "1", "message_title" to "Spring deals", "alert" to "20% off gutters", "p_dl" to "norrino://deals")
        assertTrue(manager.isResponsysPush(message))
        assertFalse(manager.isResponsysPush(push("category" to "7", "alert" to "Your pro replied")))

        // This push is handled first so that single() below fails if a push lacking alert text
        // still posted a notification.
        manager.handleMessage(push("p_rsys" to "1", "message_title" to "No text"))
        manager.handleMessage(message)

        val shown = notifications.allNotifications.single()
        assertEquals("Spring deals", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("20% off gutters", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the Intent that the notification's content PendingIntent would fire when
        // the notification is tapped.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("norrino://deals", opened.dataString)
    }
}
