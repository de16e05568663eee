package com.norrino.consumer.fixedpricepath.view

import android.app.Application
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** D1 (the price, then the details interview), D3 (resuming from an emailed link) and D5 (declining the fixed price to see other pros). */
@RunWith(DeviceRunner::class)
class FixedPricePathJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun open(): FixedPricePathNavigationActivity {
        signIn()
        val sr = newRequest(server, 61240)
        return Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java,
            FixedPricePathNavigationActivity.createIntent(app, sr)).setup().get()
    }

    @Test
    fun viewYourPriceLeadsToTheDetailsInterview() {
        val screen = open()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        waitFor("the price page") { screen.findViewById<View>(R.id.testViewYourPriceButton)?.isShown == true }

        screen.findViewById<View>(R.id.testViewYourPriceButton).performClick()
        waitFor("the details interview") { nav.currentDestination?.id == R.id.DynamicInterviewFragment }
        assertEquals(1, server.store.all("transactions").size)
    }

    @Test
    fun decliningThePriceShowsOtherPros() {
        val screen = open()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        waitFor("the price page") { screen.findViewById<View>(R.id.close_btn)?.isShown == true }

        screen.findViewById<View>(R.id.close_btn).performClick()
        waitFor("the exit page") { screen.findViewById<View>(R.id.btn_view_pros)?.isShown == true }
        screen.findViewById<View>(R.id.btn_view_pros).performClick()
        waitFor("the results") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MatchedResultsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val sr = server.store.all("serviceRequests").single()
        assertEquals(1L, sr.get("matchTypeId").asLong)
        assertEquals(11L, server.store.all("transactions").single().get("extFulfillmentReason").asLong)
    }

    @Test
    fun anEmailedLinkResumesAtPayment() {
        signIn()
        val sr = newRequest(server, 61240)
        val screen = Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java, FixedPricePathNavigationActivity.createIntent(app, sr,
            "https://consumer.example/booking-flow/${sr.serviceOId}?experience=control")).setup().get()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        waitFor("the payment page") { nav.currentDestination?.id == R.id.PaymentInfoRedesignFragment }
    }
}
