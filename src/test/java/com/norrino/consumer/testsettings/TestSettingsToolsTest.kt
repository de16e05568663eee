/*
 * Robolectric tests that check three buttons on the test settings screen: two launch the session
 * and push token tools, and one opens a dialog that launches a pro's profile. Each tool is then
 * checked against the stub backend or Robolectric's notification manager. Robolectric records
 * activity starts instead of running them, so openFromTestSettings drains old intents, taps the
 * given button and returns the intent it produced. The test then builds the target activity from
 * that intent itself.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.submitpath.tap
import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity
import com.norrino.consumer.testsettings.session.SessionInfoActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.str
import com.norrino.consumer.waitUntil

/** From the test settings screen, the push token screen fires a test notification; the session screen creates and writes a session; a test pro's profile opens. */
@RunWith(DeviceRunner::class)
class TestSettingsToolsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * button is a view id on the settings screen. The returned intent may be null if the tap
     * started nothing; callers dereference its component with !!.
     */
    private fun openFromTestSettings(button: Int): Intent {
        val settings = Robolectric.buildActivity(ConsumerTestSettingsActivity::class.java, Intent(app, ConsumerTestSettingsActivity::class.java)).setup().get()
        // Each nextStartedActivity call removes one intent from the queue, so this loop empties
        // it, and leftover starts from setup are not mistaken for the tap's result.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(settings.findViewById<View>(button))
        // Idling runs any work the click posted to the main looper, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun sessionScreenCreatesAndWritesSession() {
        val intent = openFromTestSettings(R.id.show_session_info)
        assertEquals(SessionInfoActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SessionInfoActivity::class.java, intent).setup().get()

        tap(screen.findViewById<View>(R.id.create_new_session_button))
        // The session is found by a referralUrl that contains "test-settings", because the store
        // may hold other sessions.
        waitUntil { server.store.all("sessions").any { it.str("referralUrl")?.contains("test-settings") == true } }
        val id = server.store.all("sessions").first { it.str("referralUrl")?.contains("test-settings") == true }.str("sessionId")
        waitUntil { screen.findViewById<TextView>(R.id.session_id).text.toString() == id }

        tap(screen.findViewById<View>(R.id.force_session_write_button))
        // The stored session's "written" field becomes the string "true" once the forced write
        // reaches the backend.
        waitUntil { server.store.get("sessions", id!!)?.str("written") == "true" }
    }

    @Test
    fun pushTokenScreenShowsTokenAndTestNotification() {
        // Granting the permission means the test notification is not refused for lack of it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The token update runs on a separate thread, and join blocks until it finishes, so the
        // token is stored before the screen opens.
        Thread { ManagerFactory.getInstance().gCMManager.updateFirebaseToken(null, "fcm-token-2") }.apply { start() }.join()
        val intent = openFromTestSettings(R.id.show_gcm_info)
        assertEquals(GCMInfoActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(GCMInfoActivity::class.java, intent).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.gcm_registration_token).text.toString() == "fcm-token-2" }

        tap(screen.findViewById<View>(R.id.show_test_notification))
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("this is a test notification", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun alProfileTestOpensTheProsProfileForTheTaskAndZip() {
        val settings = Robolectric.buildActivity(ConsumerTestSettingsActivity::class.java, Intent(app, ConsumerTestSettingsActivity::class.java)).setup().get()
        // Drains earlier started intents so the profile intent awaited below is the one the dialog
        // launches.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(settings.findViewById<View>(R.id.btn_al_profile_test))
        // await polls until the dialog fragment has been added and has created its view.
        val dialog = await { settings.supportFragmentManager.fragments.filterIsInstance<LaunchProfileTestDialog>().firstOrNull()?.view }
        dialog.findViewById<EditText>(R.id.spid_et).setText("5101")
        dialog.findViewById<View>(R.id.btn_launch_profile_test).performClick()

        val profile = await { shadowOf(app).nextStartedActivity }
        val request = profile.getSerializableExtra(FullProProfileActivity.SERVICE_REQUEST_EXTRA) as ServiceRequest
        // Putting all four values in one list shows every mismatch in one failure message. The
        // task id 40131 and zip "46280" are not typed by the test, so they must come from the
        // dialog itself.
        assertEquals(listOf(FullProProfileActivity::class.java.name, 5101L, 40131L, "46280"),
            listOf(profile.component?.className, profile.getLongExtra(FullProProfileActivity.PRO_ID_PARAM, 0), request.taskOId, request.conZip))
    }
}
