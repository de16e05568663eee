/*
 * Builds ServiceGuaranteeActivity with a plain intent, checks that its badge shows a drawable,
 * then taps "see pros" and expects the activity to be finishing with RESULT_OK.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.submitpath.tap
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration

/** The service guarantee screen; "see pros" closes it with OK for its caller. */
@RunWith(DeviceRunner::class)
class ServiceGuaranteeJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun seeProsClosesWithOk() {
        val screen = Robolectric.buildActivity(ServiceGuaranteeActivity::class.java, Intent(app, ServiceGuaranteeActivity::class.java)).setup().get()
        val seePros = screen.findViewById<View>(R.id.sg_see_pros)
        // Polls on a 100 ms step until the button has a click listener; a tap before that would do
        // nothing, so isFinishing would stay false.
        waitUntil(Duration.ofMillis(100)) { seePros.hasOnClickListeners() }
        // The guarantee's badge carries its icon.
        assertTrue(screen.findViewById<android.widget.ImageView>(R.id.sg_gear_badge).drawable != null)

        tap(seePros)
        assertTrue(screen.isFinishing)
        // shadowOf reads the result code the activity set for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
