/*
 * Schedules local notification alarms, fires them by handing each alarm's saved intent straight to
 * HaAlarmReceiver, and checks the notification that gets posted. The alarms field wraps the
 * AlarmManager shadow, which lists every pending alarm across the steps of a test. The reboot
 * helper cancels every alarm, sends the boot broadcast, checks that one job is queued and runs
 * that job's work, so the test can see which reminders come back. Alarms are told apart by their
 * NOTIFICATION_TYPE_EXTRA value.
 */
package com.norrino.consumer.notification.local

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.waitUntil
import com.norrino.library.appproperty.AppPropertyManager
import org.joda.time.DateTime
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
    /**
     * Shared by every step of a test, so scheduledAlarms reflects everything scheduled so far.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun stop() = server.stop()

    @Test
    fun abandonedRequestReminderIsScheduledAndShows() {
        // Granted first so the notification can be posted when the alarm fires.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ManagerFactory.getInstance().abandonedCartNotificationManager.checkAndScheduleAlarm(40131, "Plumbing")
        // single fails unless exactly one alarm was scheduled.
        val scheduled = alarms.scheduledAlarms.single()

        // The system never fires the alarm in this test, so its pending intent's saved intent is
        // delivered to the receiver by hand.
        HaAlarmReceiver().onReceive(app, shadowOf(scheduled.operation).savedIntent)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The title is built from the task name passed when scheduling, so "Plumbing" gives "Your
        // Plumbing Project".
        assertEquals("Your Plumbing Project", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /** After a request with pros, the follow-up alarm shows the favourite-pros notification. */
    @Test
    fun followUpAlarmShowsTheFavouriteProsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Adds three follow-up properties to the backend's app properties: enabled, with a window
        // from 0 minutes to 7 days; the sync below loads them into the app.
        listOf("enabled" to "true", "maximumTime" to "7d", "minimumTime" to "0m").forEach { (name, value) ->
            server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
                addProperty("componentName", "com.obridex.mobileapps")
                addProperty("propertyName", "android.favoritepros.followup.$name")
                add("propertyValuesList", JsonArray().apply { add(value) })
            })
        }
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        newRequest(server, 61240)
        // The startup sync loads the consumer; the wait below holds the test until the repository
        // has it.
        ManagerFactory.getInstance().consumerManager.syncConsumerInformationForStartup()
        waitUntil { ManagerFactory.getInstance().authenticationRepository.consumer != null }
        FollowUpPopupNotificationManager(app).scheduleAlarm(DateTime.now().plusHours(1))
        // Other alarms may be pending too, so the follow-up alarm is picked by its type extra.
        val scheduled = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_TYPE_EXTRA") == "FOLLOW_UP_POPUP" }

        HaAlarmReceiver().onReceive(app, shadowOf(scheduled.operation).savedIntent)
        // Polls until a notification carrying the favourite-pros text appears.
        await { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull {
            it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Keep track of your favorite pros and easily rehire pros for future projects." } }
    }

    /** A reboot drops every alarm; the boot receiver queues the job that sets the reminders again. */
    private fun reboot() {
        // Cancelling every pending alarm mimics a reboot clearing them.
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        HaBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Exactly one job must be queued by the boot receiver.
        assertEquals(1, app.getSystemService(JobScheduler::class.java).allPendingJobs.size)
        // Runs the queued job's work directly, standing in for the system running it.
        Robolectric.buildService(HaBootBackgroundIntentService::class.java).create().get().onHandleWork(Intent()) // the system runs it
    }

    /**
     * Only abandoned-cart reminders are counted, so other alarms the boot job sets do not affect
     * the checks.
     */
    private fun reminders() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getStringExtra("NOTIFICATION_TYPE_EXTRA") == "ABANDONED_CART" }

    @Test
    fun rebootRestoresTheReminderButNotACancelledOne() {
        val manager = ManagerFactory.getInstance().abandonedCartNotificationManager
        manager.checkAndScheduleAlarm(40131, "Plumbing")
        val before = reminders().single().triggerAtTime
        reboot()
        // The restored reminder keeps its original trigger time instead of being set again from
        // now.
        assertEquals(listOf(before), reminders().map { it.triggerAtTime })

        manager.cancelAlarm() // the request was submitted
        reboot()
        // After cancelAlarm, the boot job restores nothing, so the cancellation must also clear
        // what the job restores from.
        assertEquals(emptyList<Any>(), reminders())
    }
}
