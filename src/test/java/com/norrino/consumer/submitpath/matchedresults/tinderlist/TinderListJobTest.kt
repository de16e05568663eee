/*
 * Opens the shortlist screen for a request that was created in the stub backend and placed on the
 * shared NewProjectManager project. The test waits until both pro names can be reached on screen.
 * It then taps request-all and checks that exactly two leads were stored, for spIds 5101 and 5102.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.scrolledTexts
import com.norrino.consumer.signInDefaultConsumer

/** The shortlist of suggested pros for the submitted project, and quotes requested from all of them. */
@RunWith(DeviceRunner::class)
class TinderListJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun requestsQuotesFromTheShortlist() {
        signInDefaultConsumer()
        // The intent from createIntent(app) carries no request, so the request is put on the
        // singleton project before the activity is built.
        NewProjectManager.getInstance().project.serviceRequest = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(TinderListActivity::class.java, TinderListActivity.createIntent(app)).setup().get()
        // The two names are the pros the stub backend matches for this request; the wait fails if
        // either one is missing.
        waitUntil(Duration.ofMillis(100)) { scrolledTexts(screen.window.decorView).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) }

        tap(screen.findViewById(R.id.requestQuotesFromAllButton))
        // Leads are written by the stub backend, so the test waits for the count before reading
        // their ids.
        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").size == 2 }
        // Compared as a set, so the order in which the two leads were created does not matter.
        assertEquals(setOf(5101L, 5102L), server.store.all("leads").map { it.get("spId").asLong }.toSet())
    }
}
