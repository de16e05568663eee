/*
 * Keeps at most one pending "abandoned cart" reminder for a task and shows it when its alarm
 * fires. checkAndScheduleAlarm stores the task id and name, reuses or picks a fire time, and sets
 * an alarm through HaAlarmManager whose broadcast goes to HaAlarmReceiver. The receiver calls
 * showNotification, which clears the stored state and posts a notification that opens the
 * new-project flow for that task. Every pending intent here shares one request code and receiver,
 * so scheduling a new task replaces the earlier alarm. onDeviceReboot re-creates the alarm from
 * the stored id and name, because AlarmManager alarms do not survive a reboot.
 */
package com.norrino.consumer.notification.local

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.navigation.NavigationUtility
import com.norrino.consumer.notification.HaExpandableNotificationBuilder
import com.norrino.consumer.notification.HaNotificationManager
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Class to manage scheduling and canceling of "abandoned cart" notifications.
 */
open class AbandonedCartNotificationManager(
    val cartNotificationContext: Context,
    val serviceRequestResultsLogic: ServiceRequestResultsLogic,
    val authenticationRepository: AuthenticationRepository,
    val taskManager: TaskManager,
    val schedulerProvider: SchedulerProvider,
    val eventLogger: EventLogger
) : AbstractLocalNotificationManager(cartNotificationContext) {


    /**
     * Supplies the name the base class uses for the preferences that hold the task id, task name
     * and scheduled time.
     */
    override fun getPreferencesName(): String {
        return ABANDONED_CART_PREFS_NAME
    }

    fun checkAndScheduleAlarm(taskOid: Long, taskName: String) {
        Timber.v("in checkAndScheduleAlarm with task " + taskOid + " " + taskName)

        // -1L is the "no task" value used by the stored id and the intent extra, so such calls
        // schedule nothing.
        if (taskOid != -1L) {
            Timber.v("in checkAndScheduleAlarm and taskOid != -1L")
            scheduleAlarm(taskOid, taskName)
        }
    }

    private fun scheduleAlarm(taskId: Long, categoryName: String) {
        // Cancelling first also clears the stored task info, so only the new id and name remain
        // saved.
        cancelAlarm()
        saveScheduledTaskInfo(taskId, categoryName)

        // A stored time is reused, so rescheduling for a new task or after a reboot keeps the
        // first chosen fire time; a millis value of 0 means no time is stored, so a new one is
        // generated and saved.
        var scheduledTime = savedScheduledTime
        if (scheduledTime.millis == 0L) {
            scheduledTime = DateTime.now()
            scheduledTime = generateScheduleTime(scheduledTime)
            saveScheduledTime(scheduledTime)

            Timber.v("Using new time of $scheduledTime to reschedule abandoned cart notification alarm")
        }
        Timber.v("Scheduling abandoned cart alarm for $scheduledTime with task ID $taskId")
        HaAlarmManager.getInstance().scheduleAlarm(cartNotificationContext, createReceiverPendingIntent(taskId, categoryName), scheduledTime)
    }

    override fun generateScheduleTime(baseTime: DateTime): DateTime {
        // Example: a base time of 10 March at 22:05 with hour 15 and minute 37 gives 11 March at
        // 15:37:00.000; the result always falls on the next calendar day between 14:00 and 15:59.
        val hour = (14..15).random()
        val minute = (0..59).random()
        return DateTime()
            .withDate(
                baseTime.year,
                baseTime.monthOfYear,
                baseTime.dayOfMonth
            )
            .plusDays(1)
            .withTime(hour, minute, 0, 0)
    }

    override fun cancelAlarm() {
        Timber.v("Cancelling abandoned cart alarm")
        // The -1 id and placeholder name only fill extras, and PendingIntent matching ignores
        // extras, so this cancels any alarm set with the same request code and receiver.
        HaAlarmManager.getInstance().cancelAlarm(context, createReceiverPendingIntent(-1L, "taskName"))
        clearScheduledTaskInfo()
    }

    private fun createReceiverPendingIntent(taskId: Long, taskName: String): PendingIntent {
        // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing pending intent with the
        // new task's id and name; FLAG_IMMUTABLE stops the receiving side from changing the
        // intent.
        return PendingIntent.getBroadcast(
            context,
            HaNotificationType.ABANDONED_CART.requestCode,
            createReceiverIntent(taskId, taskName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createReceiverIntent(taskId: Long, taskName: String): Intent {
        // The type extra's key and enum name are what HaAlarmReceiver reads to route this
        // broadcast back to showNotification.
        return Intent(context, HaAlarmReceiver::class.java)
            .putExtra("NOTIFICATION_TYPE_EXTRA", HaNotificationType.ABANDONED_CART.name)
            .putExtra(HaAlarmReceiver.TASK_ID_EXTRA, taskId)
            .putExtra(HaAlarmReceiver.TASK_NAME_EXTRA, taskName)
    }

    private fun saveScheduledTaskInfo(taskOid: Long, categoryName: String) {
        preferences.edit()
            .putLong(LAST_ABANDONED_CART_TASK_OID_KEY, taskOid)
            .putString(LAST_ABANDONED_CART_TASK_NAME_KEY, categoryName)
            .apply()
    }

    private val scheduledTaskOid: Long
        /**
         * Defaults to -1L, the same "no task" value checkAndScheduleAlarm skips.
         */
        private get() = preferences.getLong(LAST_ABANDONED_CART_TASK_OID_KEY, -1L)

    private val scheduledTaskName: String?
        private get() = preferences.getString(LAST_ABANDONED_CART_TASK_NAME_KEY, null)
    private fun clearScheduledTaskInfo() {
        preferences.edit().remove(LAST_ABANDONED_CART_TASK_OID_KEY).remove(LAST_ABANDONED_CART_TASK_NAME_KEY).apply()
    }

    fun showNotification(intent: Intent) {
        // Clearing the time and task first means the next scheduling picks a fresh next-day time,
        // and a reboot after firing does not re-create this alarm.
        clearSavedScheduledTime()
        clearScheduledTaskInfo()
        // Create a notification
        val taskId = intent.getLongExtra(HaAlarmReceiver.TASK_ID_EXTRA, -1L)
        val categoryName = intent.getStringExtra(HaAlarmReceiver.TASK_NAME_EXTRA)
        SafeLet.safeLet(taskId, categoryName) { taskId, categoryName -> showNotificationForTask(taskId, categoryName) }
    }

    private fun showNotificationForTask(taskId: Long, categoryName: String) {
        val builder = HaExpandableNotificationBuilder(
            context,
            HaNotificationType.ABANDONED_CART.notificationChannel
        )

        val notification = builder
            .setTitle("Your $categoryName Project")
            .setMessage(String.format("We saved your project. Get estimates from up to 3 screened and approved pros now."))
            .setContentIntent(createDefaultPendingIntent(taskId, categoryName))
            .build()

        HaNotificationManager.getInstance().showNotification(
            context,
                HaNotificationType.ABANDONED_CART,
            notification
        )

        eventLogger.event("Push - Abandon Cart Posted")
    }

    private fun createDefaultPendingIntent(taskId: Long, categoryName: String): PendingIntent {
        // Tapping the notification opens NewProjectNavigationActivity for the saved task with a
        // back stack, and carries reporting, entry point and affiliate extras into that activity.
        return NavigationUtility.createPendingIntentWithBackStack(
            context,
            createNewProjectIntent(taskId, categoryName)
                .putExtra(
                    "REPORTING_OPEN_EVENT_NAME_EXTRA",
                    "Push - Abandon Cart Default"
                )
                .putExtra("ENTRY_POINT_ID", ABANDONED_CART_ENTRY_POINT_ID)
                .putExtra("AFFILIATE_CODE", "androidcoreapp"),
            9238002
        )
    }

    private fun createNewProjectIntent(taskId: Long, categoryName: String): Intent {
        return NewProjectNavigationActivity.createIntent(context, taskId, categoryName)
    }

    override fun onDeviceReboot() {
        // Only a stored name is required here; if the stored id is -1L, checkAndScheduleAlarm
        // still schedules nothing.
        val taskName = scheduledTaskName
        if (taskName != null) {
            Timber.v("in onDeviceReboot with task %d %s", scheduledTaskOid, scheduledTaskName)
            checkAndScheduleAlarm(scheduledTaskOid, taskName)
        }
    }

    companion object {
        const val ABANDONED_CART_PREFS_NAME = "ABANDONDED_CART"

        /**
         * Preference keys for the single remembered task; each new schedule overwrites both.
         */
        const val LAST_ABANDONED_CART_TASK_OID_KEY = "LAST_ABANDONED_CART_TASK_OID"
        const val LAST_ABANDONED_CART_TASK_NAME_KEY = "LAST_ABANDONED_CART_TASK_NAME"

        const val ABANDONED_CART_ENTRY_POINT_ID = "34240892"
    }
}
