package com.norrino.consumer.prepriced.view

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.signIn
import com.norrino.consumer.submitpath.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer
import stubs.backend.Booking
import stubs.backend.Req

/** D6: the checkout of a pre-priced package (the order made by the combined results, as GoToPrePricedCheckout does). */
@RunWith(DeviceRunner::class)
class PrePricedJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    private fun open(): PrePricedNavigationActivity {
        signIn()
        val sr = newRequest(server, 61240)
        Booking.createOrder(Req("PUT", "/resource/prepriced/orders", emptyMap(), emptyMap(),
            """{"srOid":${sr.serviceOId},"taskOid":61240,"experienceTypeId":1,"statusId":1,"originApplicationId":110}""".toByteArray(), emptyMap(), ""), server.store)
        return Robolectric.buildActivity(PrePricedNavigationActivity::class.java, PrePricedNavigationActivity.createIntent(app, sr)).setup().get()
    }

    @Test
    fun checkoutShowsThePriceAndOpensTheOrder() {
        val screen = open()
        waitFor("the price") { screen.findViewById<TextView>(R.id.price_range)?.text?.toString() == "$120.00 - $120.00" }
        assertEquals("$120.00", screen.findViewById<TextView>(R.id.deposit_price).text.toString())
        waitFor("the order opened") { server.store.all("orders").single().get("statusId").asInt == 104 }
    }
}
