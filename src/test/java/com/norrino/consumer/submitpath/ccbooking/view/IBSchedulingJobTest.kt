/*
 * Books an instant-booking pro through the scheduling fragment inside the fixed-price navigation
 * activity. The test creates a request in the backend's store, reads it back through the app's
 * results logic on a worker thread, and opens the activity for that request. It then navigates
 * straight to the scheduling destination with arguments built from pro id 5101, the value 3 and
 * the request. It picks the first real time, first pressing the skip row if that is what the list
 * offers. Finally it presses Continue and checks that one lead was stored for that pro.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import android.app.Application
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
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

/** Pick a time with an instant-booking pro (the redesigned scheduling screen the combined results open). */
@RunWith(DeviceRunner::class)
class IBSchedulingJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenTimeBooksThePro() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":40226,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
        // The fetch runs on a single-thread executor, and get() blocks until it finishes. The !!
        // fails the test if the fetch returns null.
        val sr: ServiceRequest = Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
        val screen = Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java, FixedPricePathNavigationActivity.createIntent(app, sr)).setup().get()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        // Waits until the navigation graph has a current destination, so that navigate has a graph
        // to work from.
        await { nav.currentDestination }
        // As the combined results open it for an instant-booking pro.
        nav.navigate(R.id.ibSchedulingFragment, IBSchedulingFragmentArgs(5101L, 3, sr).toBundle())

        // Re-reads the first row on every call, awaiting its selection text while that text is
        // enabled. The rows load asynchronously and are rebuilt after a skip.
        val first = { await { screen.findViewById<RecyclerView>(R.id.time_rv)?.getChildAt(0)?.findViewById<TextView>(R.id.selection_tv)?.takeIf { it.isEnabled } } }
        // Once today's hours have all begun, the day offers the next one with times: skipped to, as a user does.
        val skip = app.getString(R.string.skip_to_next_available_date, "")
        // The first row is clicked only when it is the skip row.
        first().takeIf { it.text.startsWith(skip) }?.performClick()
        // Waits until the first row is a real time, which also covers the list being rebuilt after
        // the skip.
        val time = await { first().takeUnless { it.text.startsWith(skip) } }
        println("time: ${time.text}")
        time.performClick()
        // Continue is a SpinnerButton, so the click goes to its inner buttonView, and only once
        // the button is shown and enabled after a time is chosen.
        await { screen.findViewById<SpinnerButton>(R.id.ibSchedulingContinueButton)?.takeIf { it.isShown && it.buttonView.isEnabled } }.buttonView.performClick()
        // singleOrNull yields null for zero leads or for several, so await keeps polling in either
        // case.
        val lead = await { server.store.all("leads").singleOrNull() }
        println("lead: $lead")
        assertEquals(5101L, lead.get("spId").asLong)
    }
}
