package com.norrino.consumer.ic.view.optin

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.signInDefaultConsumer

/** C7: Instant Connect: agreeing switches the request to a call and opens the call screen; declining goes to the matched results. */
@RunWith(DeviceRunner::class)
class IcOptInJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun nextStarted(): Intent {
        waitUntil(Duration.ofMillis(100)) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun agreeingSwitchesTheRequestToACall() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40170)
        val optIn = Robolectric.buildActivity(IcOptInActivity::class.java, IcOptInActivity.createIntent(app, sr, "AC Repair")).setup().get()
        optIn.findViewById<View>(R.id.container_ic_yes_button).performClick()

        val interstitial = nextStarted()
        assertEquals(IcInterstitialActivity::class.java.name, interstitial.component!!.className)
        assertEquals(SupportedMatchTypes.IC.matchTypeId.toLong(), server.store.all("serviceRequests").single().get("matchTypeId").asLong)
    }

    @Test
    fun decliningShowsTheMatches() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40170)
        val optIn = Robolectric.buildActivity(IcOptInActivity::class.java, IcOptInActivity.createIntent(app, sr, "AC Repair")).setup().get()
        optIn.findViewById<View>(R.id.container_ic_no_button).performClick()
        assertEquals(MatchedResultsActivity::class.java.name, nextStarted().component!!.className)
    }
}
