package com.norrino.consumer.notification.local

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A left request schedules a reminder, the alarm shows it, and a reboot restores it. */
@RunWith(DeviceRunner::class)
class LocalReminderTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend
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

    /** A reboot drops every alarm; the boot receiver queues the job that sets the reminders again. */
    private fun reboot() {
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        HaBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(1, app.getSystemService(JobScheduler::class.java).allPendingJobs.size)
        Robolectric.buildService(HaBootBackgroundIntentService::class.java).create().get().onHandleWork(Intent()) // the system runs it
    }

    private fun reminders() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_TYPE_EXTRA") == "ABANDONED_CART" }

    @Test
    fun rebootRestoresTheReminderButNotACancelledOne() {
        val manager = ManagerFactory.getInstance().abandonedCartNotificationManager
        manager.checkAndScheduleAlarm(40131, "Plumbing")
        val before = reminders().single().triggerAtTime
        reboot()
        assertEquals(listOf(before), reminders().map { it.triggerAtTime })

        manager.cancelAlarm() // the request was submitted
        reboot()
        assertEquals(emptyList<Any>(), reminders())
    }
}
