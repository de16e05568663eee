package com.norrino.consumer.submitpath.matchedresults.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
import stubs.backend.BackendServer

/** C1: the matched pros of a request, and a quote requested from all of them. */
@RunWith(DeviceRunner::class)
class MatchedResultsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun showsMatchedProsAndRequestsQuotesFromAll() {
        signIn()
        val sr = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(MatchedResultsActivity::class.java, MatchedResultsActivity.createIntent(app, sr, true)).setup().get()
        val root = screen.window.decorView
        waitFor("the matched pros") { texts(root).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) }

        screen.findViewById<android.view.View>(com.norrino.consumer.R.id.requestQuotesFromAllButton).performClick()
        waitFor("the leads") { server.store.all("leads").size == 2 }
        assertEquals(setOf(5101L, 5102L), server.store.all("leads").map { it.get("spId").asLong }.toSet())
    }
}
