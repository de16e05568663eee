/*
 * Covers PromoCodeActivity from its two entries. A view intent on a promo link lists tasks, and
 * picking one opens the web booking page with the coupon, task and entry point in its URL. Built
 * with createIntent and contact details, the screen's price button creates a service request and
 * consumer on the stub backend and moves to the fixed-price flow, unless the email fails
 * validation.
 */
package com.norrino.consumer.promocode

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.seo.SEOPagesWebViewActivity
import com.norrino.consumer.shownTexts
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.long
import stubs.backend.str

/** Redeem a promo code: a task opens its booking page with the coupon; the contact step makes the request and goes to booking. */
@RunWith(DeviceRunner::class)
class PromoCodeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun landingTaskOpensItsBookingPageWithTheCoupon() {
        // The link carries promoCode SAVE10 and entry_point_id 42, which the web URL must carry as
        // coupon=SAVE10 and entry_point_id=42.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://consumer.example/bookNowPromo?promoCode=SAVE10&m=7&entry_point_id=42"))
            .setClass(app, PromoCodeActivity::class.java)
        val screen = Robolectric.buildActivity(PromoCodeActivity::class.java, intent).setup().get()
        val tasks = screen.findViewById<RecyclerView>(R.id.rv_tasks)
        await { tasks.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.container) }.performClick()
        // Drains every started intent, then picks the web view one; the others are dropped.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val web = started.first { it.component?.className == SEOPagesWebViewActivity::class.java.name }
        val url = web.getStringExtra(SEOPagesWebViewActivity.ANGI_VIEW_URL_KEY)!!
        // The URL is the assertion message, so a failure prints it whole; taskoid 40006 is
        // expected for the first task in the list.
        assertTrue(url, url.contains("coupon=SAVE10") && url.contains("taskoid=40006") && url.contains("entry_point_id=42"))
        // The promo screen finishes after handing off.
        assertTrue(screen.isFinishing)
    }

    /**
     * Name, phone and address are fixed; only the email varies, so the valid and invalid cases
     * differ there alone.
     */
    private fun contactStep(email: String) = Robolectric.buildActivity(PromoCodeActivity::class.java, PromoCodeActivity.createIntent(app, true, 40006,
        "SAVE10", "Sam", "Fox", "3172224567", email, "7 Oak Lane", "Indianapolis", "46280")).setup().get()

    @Test
    fun contactStepCreatesTheRequestAndOpensBooking() {
        val screen = contactStep("sam.fox@example.com")
        tap(await { screen.findViewById<View>(R.id.btn_view_your_price) })
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(FixedPricePathNavigationActivity::class.java.name, next.component?.className)
        // single() fails unless exactly one request was created.
        val sr = server.store.all("serviceRequests").single()
        assertEquals(40006L, sr.long("taskOId"))
        // The consumer is matched to the request by entityId equal to the request's consumerID.
        assertEquals("Sam", server.store.all("consumers").first { it.long("entityId") == sr.long("consumerID") }.str("firstName"))
    }

    @Test
    fun invalidEmailIsShownAndNothingIsSent() {
        val screen = contactStep("sam.fox")
        val email = await { screen.findViewById<HATextInput>(R.id.ti_email) }
        // The field is prefilled from the intent before any click.
        assertEquals("sam.fox", email.text)
        screen.findViewById<View>(R.id.btn_view_your_price).performClick()
        await { shownTexts(email).takeIf { app.getString(R.string.email_invalid_short) in it } }
        // No request may reach the backend when the email is rejected.
        assertEquals(0, server.store.all("serviceRequests").size)
    }
}
