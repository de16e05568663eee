/*
 * Runs the combined results screen end to end against the stub backend. It creates a request
 * through the stub's sr-creation handler and reads its id back from the store. It loads the
 * request and its matches through the app's results logic on a worker thread, seeds the singleton
 * new project, and opens the screen. It waits until both pro names can be reached, taps
 * request-all, and checks that the store holds exactly two leads, for spIds 5101 and 5102.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.submitpath.tap
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.shownTexts
import com.norrino.consumer.scrolledTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Projects
import stubs.backend.Req
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The combined results of a submitted request show its pros; quotes from all of them. */
@RunWith(DeviceRunner::class)
class CombinedMatchResultsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheProsAndRequestsQuotesFromAll() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":40226,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        // Posting straight to the stub handler makes the request exist in server.store before any
        // app code runs.
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        // last() takes the newest service request, so the test relies on the store keeping records
        // in insertion order.
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
        // The load runs on its own thread and get() blocks until it finishes, so the screen is
        // built only after the request and its matches are loaded; the !! fails the test if the
        // logic returns null.
        val sr: ServiceRequest = Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
        // As the submit step leaves the new project when it shows the combined results.
        NewProjectManager.getInstance().initializeNewProject().apply { taskID = 40226; postalCode = "46280"; serviceRequest = sr }
        val screen = Robolectric.buildActivity(CombinedMatchResultsActivity::class.java, CombinedMatchResultsActivity.createIntent(app, sr)).setup().get()
        // The finally clause prints the shown texts even when the wait throws, so a failed run
        // still reports what was on screen.
        try {
            await { true.takeIf { scrolledTexts(screen.window.decorView).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) } }
        } finally {
            println("texts: " + shownTexts(screen.window.decorView))
        }

        tap(screen.findViewById<SpinnerButton>(R.id.requestQuotesFromAllButton))
        // Waits until both leads land before comparing, and compares as sets because the requests
        // may arrive in either order.
        await { true.takeIf { server.store.all("leads").size == 2 } }
        assertEquals(setOf(5101L, 5102L), server.store.all("leads").map { it.get("spId").asLong }.toSet())
    }
}
