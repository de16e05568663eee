/*
 * Each test signs in, creates a request with newRequest for a task, and opens
 * ReceivedInvitationsActivity for it. The screen is opened directly, with a pro id, or through
 * Home from an invitations link. A quote request is then triggered for a listed pro, and the test
 * checks the backend store's "leads" record and, where a card is tapped, the card's
 * quote-requested mark.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.await
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.long
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer

/** The "more pros" of a request, and a quote requested from one of them. */
@RunWith(DeviceRunner::class)
class ReceivedInvitationsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun requestsAQuoteFromAListedPro() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val screen = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, ReceivedInvitationsActivity.createIntent(app, sr)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_list)
        // Waits until the pro's name is bound, so getChildAt(0) below returns a filled card.
        waitUntil(Duration.ofMillis(100)) { "Northside Handyman Co" in shownTexts(list) }

        // The first row is expected to be pro 5101, the Northside card.
        tap(list.getChildAt(0).findViewById(R.id.request_quote_button))
        // The lead is written after the tap, so the store is polled before single(), which throws
        // on an empty list or one with more than one lead.
        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").isNotEmpty() }
        assertEquals(5101L, server.store.all("leads").single().get("spId").asLong)
        // The row is looked up again on each poll with ?. because getChildAt can return null while
        // the list rebinds.
        waitUntil(Duration.ofMillis(100)) { list.getChildAt(0)?.findViewById<View>(R.id.quote_requested)?.isShown == true }
    }

    /** Opened for a pro to request a quote from (a request-quote link), the screen requests that pro's quote by itself. */
    @Test
    fun requestsTheQuoteOfTheProItWasOpenedFor() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        // The screen itself is never read: the requestAQuoteSpId extra alone must lead to the lead
        // for pro 5101.
        Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, ReceivedInvitationsActivity.createIntent(app, sr, requestAQuoteSpId = 5101L)).setup()

        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").isNotEmpty() }
        assertEquals(5101L, server.store.all("leads").single().get("spId").asLong)
    }

    /** The invitations link of an Interior Painting request lists the opportunity pro that took it beside the matched pro, and its invitation is accepted. */
    @Test
    fun anOpportunityProsInvitationIsListedAndAccepted() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40150)
        // The link carries the request's serviceOId; Home handles it and starts other activities.
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.consumer.example/invitations/${sr.serviceOId}")).setClass(app, Home::class.java)).setup()
        // Drains started intents until one targets ReceivedInvitationsActivity; generateSequence
        // ends when the queue returns null, and await retries until the intent appears.
        val next = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReceivedInvitationsActivity::class.java.name } }
        val list = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, next).setup().get().findViewById<RecyclerView>(R.id.invitations_list)
        // Climbs from the pro's text to the list's direct child, so findViewById searches that
        // row's card only; a pro not shown gives null.
        fun card(pro: String) = list.findText(pro)?.let { var row: View = it; while (row.parent !== list) row = row.parent as View; row }
        waitUntil(Duration.ofMillis(100)) { card("Keystone Remodeling") != null && card("Brushwork Painters") != null }

        tap(card("Brushwork Painters")!!.findViewById(R.id.request_quote_button))
        // any, rather than single, so leads from other pros in the store don't fail the check for
        // 5107.
        waitUntil(Duration.ofMillis(100)) { server.store.all("leads").any { it.long("spId") == 5107L } }
        waitUntil(Duration.ofMillis(100)) { card("Brushwork Painters")?.findViewById<View>(R.id.quote_requested)?.isShown == true }
    }
}
