package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.texts
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** C2: the combined results of a request (its pros and the pre-priced package): quotes from all, and the package's checkout (D6's entry). */
@RunWith(DeviceRunner::class)
class CombinedMatchResultsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun open(): CombinedMatchResultsActivity {
        signIn()
        val sr = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(CombinedMatchResultsActivity::class.java, CombinedMatchResultsActivity.createIntent(app, sr)).setup().get()
        waitFor("the combined results") { texts(screen.window.decorView).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) }
        return screen
    }

    @Test
    fun requestsQuotesFromAllPros() {
        val screen = open()
        screen.findViewById<View>(R.id.requestQuotesFromAllButton).performClick()
        waitFor("the leads") { server.store.all("leads").size == 2 }
        assertEquals(setOf(5101L, 5102L), server.store.all("leads").map { it.get("spId").asLong }.toSet())
    }

    @Test
    fun bookingThePackageOpensItsCheckout() {
        val screen = open()
        waitFor("the package's order") { server.store.all("orders").isNotEmpty() }
        screen.findViewById<View>(R.id.book_online_button).performClick()
        assertEquals(PrePricedNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
