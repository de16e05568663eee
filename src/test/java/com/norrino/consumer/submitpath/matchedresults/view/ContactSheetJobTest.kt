/*
 * Exercises the contact sheet shown over the matched results screen. The test creates a request
 * through the stub handler, loads it with its matches on a worker thread, and opens
 * MatchedResultsActivity. It then shows MatchedResultsBottomSheetFragment for the first matched
 * pro twice. The first time it taps the phone option and checks that an ACTION_DIAL intent was
 * started. The second time it taps the message option and checks that ConsMessagingActivity was
 * started. Both checks read Robolectric's queue of started activities.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects
import stubs.backend.Req
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Contact a matched pro from the contact sheet: call (the dialer), send a message (the thread screen). */
@RunWith(DeviceRunner::class)
class ContactSheetJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun callsAndMessagesThePro() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":40226,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
        // The blocking load runs on its own thread and get() waits for it; the !! fails the test
        // if no request comes back.
        val sr: ServiceRequest = Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
        val screen = Robolectric.buildActivity(MatchedResultsActivity::class.java, MatchedResultsActivity.createIntent(app, sr, true)).setup().get()
        // first() throws if the stub backend returned no matched pros, so the test needs at least
        // one.
        val pro = sr.matchedServiceProviders.first()
        // The sheet as the pro profile's company tab shows it.
        fun openSheet() = MatchedResultsBottomSheetFragment.newInstance(MatchedResultsBottomSheetFragmentArgs(pro, false, true, sr))
            .also { it.show(screen.supportFragmentManager, null) }

        // Reassigned later, because a new sheet is shown for the second action.
        var sheet = openSheet()
        // show() commits its transaction asynchronously, so the sheet has no view until that
        // transaction runs.
        await { sheet.view }
        // Drains every intent started so far; nextStartedActivity returns null once the queue is
        // empty, which ends the sequence. After this the next intent read is the one the tap
        // starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // takeIf on isShown waits until the button is visible, not merely inflated.
        tap(await { sheet.view?.findViewById<View>(R.id.contact_sheet_phone_call)?.takeIf { it.isShown } })
        val dial = shadowOf(app).nextStartedActivity
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        println("dial: ${dial.data}")

        sheet = openSheet()
        tap(await { sheet.view?.findViewById<View>(R.id.contact_sheet_send_message)?.takeIf { it.isShown } })
        // The dial intent was already taken from the queue, so the next intent is the one the
        // message tap started.
        assertEquals(ConsMessagingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
