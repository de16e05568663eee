package com.norrino.consumer.notification.local

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** J56: a left request schedules a reminder, and the alarm shows it. */
@RunWith(DeviceRunner::class)
class LocalReminderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun stop() = server.stop()

    @Test
    fun abandonedRequestReminderIsScheduledAndShows() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ManagerFactory.getInstance().abandonedCartNotificationManager.checkAndScheduleAlarm(40131, "Plumbing")
        val scheduled = alarms.scheduledAlarms.single()

        HaAlarmReceiver().onReceive(app, shadowOf(scheduled.operation).savedIntent)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your Plumbing Project", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
