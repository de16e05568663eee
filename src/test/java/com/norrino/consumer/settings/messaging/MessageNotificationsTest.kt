/*
 * Drives the message-notification settings screen against the backend replacement. The email test
 * seeds an email contact method, toggles it and waits until the backend's programs store and the
 * switch agree. It then reopens the screen to check the saved state and toggle it back. The push
 * test shows that, without a push contact method, a tap leaves the push switch off.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.obj
import stubs.backend.str
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer

/** Turn message notifications by email on or off from the More menu's settings; the setting shows as saved when opened again. */
@RunWith(DeviceRunner::class)
class MessageNotificationsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun togglesEmailMessages() {
        // Seeds an EMAIL contact method, id 9001 for entity 10001, before sign-in so the screen
        // finds an address to show.
        server.store.put("contactMethods", 9001, obj("contactAddress" to "pat.lee@example.com", "contactMethodTypeName" to "EMAIL",
            "entityID" to 10001, "contactMethodTypeId" to 4, "contactMethodId" to 9001))
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(MessageNotificationsActivity::class.java, Intent(app, MessageNotificationsActivity::class.java)).setup().get()
        // The email address appearing marks the end of the screen's load; tapping before that
        // could act on an unloaded row.
        waitUntil { screen.findViewById<TextView>(R.id.email_text).text.toString() == "pat.lee@example.com" }
        val email = screen.findViewById<SwitchCompat>(R.id.email_switch)
        // The starting state is recorded, so the test holds whichever way the switch begins.
        val wasOn = email.isChecked

        tap(screen.findViewById<View>(R.id.email_button))
        // The backend stores the program's contactMethodId and active flag as strings, so both
        // sides are compared as text.
        waitUntil { server.store.all("programs").any { it.str("contactMethodId") == "9001" && it.str("active") == (!wasOn).toString() } }
        // The switch is waited for after the save, since it may flip only once the save finishes.
        waitUntil { email.isChecked == !wasOn }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.email_button).visibility)

        // Opened again, the switch shows what was saved, and the next tap turns it back.
        val again = Robolectric.buildActivity(MessageNotificationsActivity::class.java, Intent(app, MessageNotificationsActivity::class.java)).setup().get()
        waitUntil { again.findViewById<TextView>(R.id.email_text).text.toString() == "pat.lee@example.com" }
        assertEquals(!wasOn, again.findViewById<SwitchCompat>(R.id.email_switch).isChecked)
        tap(again.findViewById<View>(R.id.email_button))
        // single requires exactly one program for method 9001, so the second tap must update the
        // saved program rather than add another.
        waitUntil { server.store.all("programs").single { it.str("contactMethodId") == "9001" }.str("active") == wasOn.toString() }
    }

    @Test
    fun pushRowWithoutAPushContactMethodKeepsItsSwitchOff() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(MessageNotificationsActivity::class.java, Intent(app, MessageNotificationsActivity::class.java)).setup().get()
        val push = screen.findViewById<View>(R.id.push_notifications_button)
        // The click listener being set marks that the screen has finished loading its rows.
        waitUntil { push.hasOnClickListeners() }

        // This device has no push contact method, so there is nothing to save and the switch stays off.
        tap(push)
        // The tap is followed by no wait here, so this checks the switch state right after the
        // tap.
        assertEquals(false, screen.findViewById<SwitchCompat>(R.id.push_notifications_switch).isChecked)
    }
}
