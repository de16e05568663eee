/*
 * Drives a seasonal-reminder push from the moment it arrives to a started project. The test feeds
 * a data message to the messaging service and reads the one notification it posts from the shadow
 * NotificationManager. It then inflates the notification's expanded layout, clicks the second
 * action button, builds the activity that click started, and picks a task from its list. The
 * second test checks only that button's label. Each test first grants the notification permission
 * so the service can post.
 */
package com.norrino.consumer.submitpath

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.norrino.consumer.R
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.notification.push.HaMessagingService
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A seasonal-reminder push's "find a pro" button opens the month's category tasks; the task picked starts its project. */
@RunWith(DeviceRunner::class)
class SeasonalReminderTaskJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun pushFindAProListsMonthsTasksAndStartsProject() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(HaMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .setData(mapOf("category" to "SeasonalRemindersCategory", "title" to "Spring", "body" to "Time for the gutters", "month" to "2")).build())
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Applying the RemoteViews into a throwaway FrameLayout gives real views, so the action's
        // click can be performed on them.
        shown.bigContentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.action_button_2).performClick()
        val findAPro = shadowOf(app).nextStartedActivity // the top of the started stack (home, reminders, task chooser)
        assertEquals(NewProjectChooseTaskActivity::class.java.name, findAPro.component!!.className)
        val screen = Robolectric.buildActivity(NewProjectChooseTaskActivity::class.java, findAPro).setup().get()

        val list = screen.findViewById<ListView>(android.R.id.list)
        // Rows load asynchronously, so await polls until a shown view reads "Clean Gutters".
        // findText returns the TextView itself, not the row that holds it.
        val row = await { list.findText("Clean Gutters") }
        // getPositionForView accepts a view nested inside a row, so the found TextView maps to its
        // row's position.
        val position = list.getPositionForView(row)
        // performItemClick runs the list's item-click listener with the row, its position and its
        // id, as a user's tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position))

        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The category and task oids are read back from the NewProjectManager singleton, where the
        // picked task's project is kept.
        assertEquals(-15011L, NewProjectManager.getInstance(app).project.category.categoryOid)
        assertEquals(40180L, NewProjectManager.getInstance(app).project.categoryChild.oid)
    }

    @Test
    fun pushFindAProButtonReadsFindPros() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(HaMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .setData(mapOf("category" to "SeasonalRemindersCategory", "title" to "Spring", "body" to "Time for the gutters", "month" to "2")).build())
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val findAPro = shown.bigContentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.action_button_2)
        assertEquals("Find pros", findAPro.text.toString())
    }
}
