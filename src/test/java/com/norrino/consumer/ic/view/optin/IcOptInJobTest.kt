package com.norrino.consumer.ic.view.optin

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapView
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.signInDefaultConsumer

/** C7: Instant Connect: agreeing switches the request to a call and opens the call screen (the project's place on its map); declining goes
 *  to the matched results. */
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
    fun theCallScreenShowsTheProjectsPlaceOnTheMap() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40170)
        // As the submit step leaves the new project when it offers the call.
        NewProjectManager.getInstance().initializeNewProject().apply { taskID = 40170; postalCode = "46280"; serviceRequest = sr }
        val optIn = Robolectric.buildActivity(IcOptInActivity::class.java, IcOptInActivity.createIntent(app, sr, "AC Repair")).setup().get()
        optIn.findViewById<View>(R.id.container_ic_yes_button).performClick()
        val screen = Robolectric.buildActivity(IcInterstitialActivity::class.java, nextStarted()).setup().get()

        val map = screen.findViewById<MapView>(R.id.map_view)
        showsTheProjectsPlace(map)
    }

    /** The request's address as the device's geocoder places it (its ZIP's centre) is where [map] looks: from afar, then zoomed in on. */
    private fun showsTheProjectsPlace(map: MapView) {
        var camera: CameraPosition? = null
        await { map.getMapAsync { camera = it.cameraPosition }; camera }
        assertEquals(listOf(39.93, -86.12, 7.0), camera!!.run { listOf(target.latitude, target.longitude, zoom) })
        await(Duration.ofMillis(250)) { map.getMapAsync { camera = it.cameraPosition }; camera!!.takeIf { it.zoom == 12.0 } }
        assertTrue(map.isShown)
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
