package com.norrino.consumer.ic.view.optin

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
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
import android.app.Activity
import androidx.navigation.Navigation
import com.google.gson.JsonArray
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.splashscreen.screenshot
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.library.appproperty.AppPropertyManager
import stubs.backend.obj

/** Instant Connect: agreeing switches the request to a call and opens the call screen (the project's place on its map); declining goes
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
        tap(optIn.findViewById<View>(R.id.container_ic_yes_button))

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

    /**
     * From the launcher with the shipped data, a priced task whose pro takes instant calls (consumer choice beside packages,
     * instant connect decided too): its combined results offer the call, and agreeing opens the call screen with the
     * project's place on its map.
     */
    @Test
    fun theCombinedResultsOfferTheCallWithTheProjectsPlaceOnTheMap() {
        // The combined results in the request's own screen (the A/B test's variant).
        server.store.data.getAsJsonArray("appProperties").add(obj("componentName" to "com.obridex.mobileapps.ABTesting",
            "propertyName" to "test.android.${ABTests.useCombinedMatchResultsFragment.key}.variant.percent", "propertyValuesList" to JsonArray().apply { add("0,100") }))
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        fun tapText(on: Activity, text: String) = await(tick) { on.window.decorView.findText(text) }.let { shown ->
            tap(generateSequence(shown) { it.parent as? View }.first(View::isClickable), shown) }
        tapText(launch().get(), "Heating & Cooling")
        val screen = nextScreen() as androidx.fragment.app.FragmentActivity
        fun reach(id: Int) = waitUntil(tick) { Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.id == id }
        fun tapText(text: String) = tapText(screen, text)
        reach(R.id.scrollyInterviewFragment)
        tapText("Furnace Tune-up")
        reach(R.id.interviewFragment)
        tapText("Within 1 week")
        tapText("My home")
        reach(R.id.addressFragment)
        screen.findViewById<HATextInput>(R.id.street_address_ti).text = "12 Main St"
        screen.findViewById<HATextInput>(R.id.city_ti).text = "Indianapolis"
        screen.findViewById<HATextInput>(R.id.zip_ti).text = "46280"
        tap(screen.findViewById(R.id.address_next_button))

        reach(R.id.icOptInFragment)
        tap(await(tick) { screen.findViewById<View>(R.id.container_ic_yes_button)?.takeIf { it.isShown } })
        reach(R.id.icInterstitialFragment)
        showsTheProjectsPlace(screen.findViewById(R.id.map_view))
        // The pro opted in to instant calls takes it: shown once the progress panel is up.
        await(Duration.ofMillis(250)) { screen.window.decorView.findText("Comfort Air Heating & Cooling") }
        println("Instant connect from the combined results: ${screenshot(screen, "IcInterstitialFragment")}")
        // The progress panel lies whole in the window, its steps (the first one done) and the pro readable on what they stand on.
        val panel = screen.findViewById<View>(R.id.progress_layout)
        assertTrue(Rect().let { panel.getGlobalVisibleRect(it) && it.height() == panel.height })
        for (id in listOf(R.id.tv_progress_1, R.id.tv_progress_2, R.id.tv_progress_3, R.id.tv_company_name)) {
            val text = screen.findViewById<TextView>(id)
            assertTrue(ColorUtils.calculateContrast(text.currentTextColor, backdrop(text)) >= 3.0)
        }
        assertEquals(SupportedMatchTypes.IC.matchTypeId.toLong(), server.store.all("serviceRequests").single().get("matchTypeId").asLong)
    }

    private val tick = Duration.ofMillis(100)

    /** The colour [view] is drawn on: the nearest solid background among it and its parents. */
    private fun backdrop(view: View) = generateSequence(view) { it.parent as? View }
        .firstNotNullOf { (it.background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 } }

    /** The request's address as the device's geocoder places it (its ZIP's centre) is where [map] looks, then zooms in on (the first look's zoom passes with the looper's clock). */
    private fun showsTheProjectsPlace(map: MapView) {
        var camera: CameraPosition? = null
        await { map.getMapAsync { camera = it.cameraPosition }; camera }
        assertEquals(listOf(39.93, -86.12), camera!!.run { listOf(target.latitude, target.longitude) })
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
