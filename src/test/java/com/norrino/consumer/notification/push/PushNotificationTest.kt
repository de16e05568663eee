/*
 * Robolectric tests that drive the push messaging service with data-only messages and check what
 * reaches the shadowed notification manager. Each test grants the notification permission, calls
 * `push`, and reads back the single posted notification. It then follows the notification's
 * content intent, or the booked-appointment buttons' pending intents, to the activity they start.
 * The stub backend comes from the device runner and is stopped after every test.
 */
package com.norrino.consumer.notification.push

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.screenshot
import org.robolectric.annotation.GraphicsMode

/** A push arrives, is shown, and tapping it opens the app at its link; a booked appointment's calendar and share buttons (the tapped notification is cleared). */
@RunWith(DeviceRunner::class)
class PushNotificationTest {
    /**
     * `shadowOf` on `app` is used to grant permissions and to pop started activities, so every
     * test shares this one application object.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend
    /**
     * A shadow of the real notification manager, so `allNotifications` lists exactly what the
     * service posted during the test.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Stops the shared stub backend after each test so the next test starts without its state.
     */
    @After
    fun stop() = server.stop()

    /**
     * Builds a fresh service for every call and feeds it one message whose data map is the given
     * pairs; nothing else is set on the message, so the service decides everything from the data
     * keys.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(HaMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())

    @Test
    fun pushIsShownAndOpeningItLandsInApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This message has a title and link but no body, and the next assertion expects nothing to
        // be posted for it.
        push("title" to "Your pro", "deepLink" to "obridex://home")
        assertEquals(0, notifications.allNotifications.size)

        // Adding a body makes the same message show, so the later `single()` also proves the
        // body-less push posted nothing.
        push("title" to "Your pro", "body" to "Has answered your request", "deepLink" to "obridex://home")
        val shown = notifications.allNotifications.single()
        assertEquals("Has answered your request", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A pending intent can carry a stack of intents; `last()` is the one started on top, which
        // here must target `Home`.
        val open = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(Home::class.java.name, open.component!!.className)

        // Home is started with the notification's own intent so it sees the deep link as a real
        // tap would.
        Robolectric.buildActivity(Home::class.java, open).setup()
        var screen: Activity? = null
        // Each pass pops the next started activity and builds it in turn, following any chain of
        // redirects, until the screen reached is `BottomNavActivity`.
        waitUntil {
            shadowOf(app).nextStartedActivity?.let {
                // `Class.forName` returns `Class<*>`, and `buildActivity` needs an activity class.
                @Suppress("UNCHECKED_CAST")
                screen = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            screen is BottomNavActivity
        }
    }

    /** A push's link to the app's own site (the maintenance planner), for which the package manager finds the app, opens its screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pushsSiteLinkOpensItsScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInDefaultConsumer()
        // A signed-in user is set up first, so the planner link is opened as for a consumer
        // session.
        push("title" to "Your home", "body" to "Plan this season's upkeep", "deepLink" to LoginNavigationActivity.HOME_MAINTENANCE_PLANNER_DEEP_LINK)
        val open = shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last()
        // The intent keeps the link as its data rather than naming a component, so the system's
        // link resolution picks the screen.
        assertEquals(LoginNavigationActivity.HOME_MAINTENANCE_PLANNER_DEEP_LINK, open.dataString)
        val screen = launch(open).get()
        // Prints the saved screenshot's path so the rendered screen can be inspected; native
        // graphics mode makes the capture draw real pixels.
        println("Screenshot: " + screenshot(screen, "PushSiteLink"))
        assertEquals(HomeMaintenancePlannerActivity::class.java, screen.javaClass)
    }

    /** A "pro accepted" push that carries no link is shown, and opening it goes to the app's home. */
    @Test
    fun aProAcceptedPushWithoutALinkIsShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No `deepLink` key is sent; the category, request and pro ids alone must still produce a
        // notification.
        push("category" to "ol_pro_accepted", "title" to "Your pro", "body" to "Acme accepted your request", "srOid" to "61240", "spId" to "5101")
        val shown = notifications.allNotifications.single()
        assertEquals("Acme accepted your request", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(shown.contentIntent).savedIntents.last()
        // With no link, the content intent names the bottom navigation screen directly.
        assertEquals(BottomNavActivity::class.java.name, open.component!!.className)
    }

    /**
     * Looks up the button's pending intent by request code and intent target, runs the headless
     * activity it starts, and returns the intent that activity started.
     */
    private fun tapButton(requestCode: Int): Intent {
        // `FLAG_NO_CREATE` returns only an existing pending intent, so `!!` fails the test when
        // the notification did not register a button with this request code.
        val button = PendingIntent.getActivity(app, requestCode, Intent(app, BookedAppointmentNotificationClickHeadlessActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!
        val headless = Robolectric.buildActivity(BookedAppointmentNotificationClickHeadlessActivity::class.java, shadowOf(button).savedIntent).setup().get()
        // The headless activity must finish at once: it only forwards the tap and shows nothing.
        assertTrue(headless.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun bookedAppointmentButtonsAddToCalendarAndShare() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Start and end are epoch milliseconds as strings, one hour apart (1800003600000 −
        // 1800000000000 = 3600000).
        push("category" to "appointment_reminder", "title" to "Appointment booked", "body" to "Ace Plumbing comes Monday",
            "appointmentTitle" to "Ace Plumbing", "appointmentAddress" to "12 Elm Street", "appointmentStartTime" to "1800000000000",
            "appointmentEndTime" to "1800003600000", "appointmentNotes" to "Leak under the sink", "deepLink" to "obridex://home",
            "shareSubject" to "My appointment", "shareBody" to "Ace Plumbing, Monday at 9")
        assertEquals(1, notifications.allNotifications.size)

        // The calendar button opens the calendar's event editor prefilled from the message's
        // appointment fields.
        val calendar = tapButton(BookedAppointmentPushNotificationSender.ADD_TO_CALENDAR_BUTTON_REQUEST_CODE)
        assertEquals(Intent.ACTION_EDIT, calendar.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.data)
        assertEquals("Ace Plumbing", calendar.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("12 Elm Street", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // The begin time is the start string parsed to a long.
        assertEquals(1800000000000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // The calendar tap has cleared the notification that had been shown.
        assertEquals(0, notifications.allNotifications.size)

        // Sharing sends the message's `shareBody` as plain text.
        val share = tapButton(BookedAppointmentPushNotificationSender.SHARE_APPOINTMENT_BUTTON_REQUEST_CODE)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Ace Plumbing, Monday at 9", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
