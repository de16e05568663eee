/*
 * Opens IcSurveyActivity for a freshly seeded request against the stub backend and waits for four
 * call-result rows. Clicking the second row must reveal the options list, which starts out hidden.
 * Clicking the first option then starts IcInterstitialActivity and finishes the survey.
 */
package com.norrino.consumer.ic.view

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer

/** After an Instant Connect call, "not going to hire them" offers another pro, and calling another pro restarts the connection. */
@RunWith(DeviceRunner::class)
class IcSurveyJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun notHiringOffersAnotherPro() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40170)
        val screen = Robolectric.buildActivity(IcSurveyActivity::class.java, IcSurveyActivity.createIntent(app, sr, true)).setup().get()
        val results = screen.findViewById<RecyclerView>(R.id.call_results_recycler)
        // Four rows must be bound before any row is clicked by index.
        waitUntil(Duration.ofMillis(100)) { results.childCount == 4 }

        assertFalse(screen.findViewById<View>(R.id.ic_options_recycler).isShown)
        // Index 1 is the second result row.
        results.getChildAt(1).performClick()
        val options = screen.findViewById<RecyclerView>(R.id.ic_options_recycler)
        waitUntil(Duration.ofMillis(100)) { options.childCount > 0 }
        // `first` throws if the options show no text at all; otherwise the first text must not be
        // empty.
        assertTrue(shownTexts(options).first().isNotEmpty())
        options.getChildAt(0).performClick()
        assertEquals(IcInterstitialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The survey must be finishing once it has started the next screen.
        assertTrue(screen.isFinishing)
    }
}
