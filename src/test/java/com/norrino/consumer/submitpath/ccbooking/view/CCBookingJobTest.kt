/*
 * Exercises the booking overlay against the test backend. Each test signs in, creates a request
 * with matched pros, and opens the overlay for the first matched pro. One test picks the first
 * enabled time slot and confirms, then checks that the backend stored one appointment for that pro
 * with a start time. The other test taps quote-only and checks that a lead was stored and no
 * appointment. Both tests read the backend's store directly, and server.stop runs after each one.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import android.app.Application
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.signInDefaultConsumer

/** A time booked with a matched pro from the booking overlay, and a quote asked for with no time. */
@RunWith(DeviceRunner::class)
class CCBookingJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun booksAnOfferedTime() {
        signInDefaultConsumer()
        val sr = newRequest(server, 39794)
        val pro = sr.matchedServiceProviders.first()
        val screen = Robolectric.buildActivity(CCBookingOverlay::class.java, CCBookingOverlay.createIntent(app, pro, sr, false)).setup().get()
        val times = screen.findViewById<ViewGroup>(R.id.time_picker_scroll_content)
        // Returns the enabled direct children of the time list, leaving out the
        // next-available-times button, which sits among them.
        fun offered() = (0 until times.childCount).map { times.getChildAt(it) }.filter { it.isEnabled && it.id != R.id.next_available_times_button }
        // Once today's hours have all begun, the day offers its next available times: skipped to, as a user does.
        waitUntil(Duration.ofMillis(100)) { offered().isNotEmpty() || times.findViewById<android.view.View>(R.id.next_available_times_button) != null }
        // The safe call makes this a no-op when the day already offered slots.
        times.findViewById<android.view.View>(R.id.next_available_times_button)?.performClick()
        waitUntil(Duration.ofMillis(100)) { offered().isNotEmpty() }

        offered().first().performClick()
        // Unlike a bare performClick, tap first checks that the confirm button is shown, has room
        // on screen and is not drawn over.
        tap(screen.findViewById(R.id.cc_booking_overlay_confirm))
        // The appointment is written through the app's request, so the test polls the store;
        // single() then fails if more than one appointment was stored.
        waitUntil(Duration.ofMillis(100)) { server.store.all("appointments").isNotEmpty() }
        val appointment = server.store.all("appointments").single()
        assertEquals(pro.id, appointment.get("spId").asLong)
        // The check fails whether startTime is missing or is a JSON null.
        assertNotNull(appointment.get("startTime")?.takeIf { !it.isJsonNull })
    }

    @Test
    fun quoteOnlyRequestsAQuoteWithoutATime() {
        signInDefaultConsumer()
        val sr = newRequest(server, 39794)
        val pro = sr.matchedServiceProviders.first()
        val screen = Robolectric.buildActivity(CCBookingOverlay::class.java, CCBookingOverlay.createIntent(app, pro, sr, false)).setup().get()

        screen.findViewById<android.view.View>(R.id.cc_booking_overlay_quote_only).performClick()
        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").isNotEmpty() }
        assertEquals(pro.id, server.store.all("leads").single().get("spId").asLong)
        // Asking for a quote leaves the appointments collection empty.
        assertEquals(0, server.store.all("appointments").size)
    }
}
