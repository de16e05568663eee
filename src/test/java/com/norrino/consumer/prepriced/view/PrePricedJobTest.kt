/*
 * Builds the state a pre-priced checkout opens on: a service request created through the stub
 * backend's handler, the request and its matches fetched by the app's logic, and an order put
 * straight into the store, before PrePricedNavigationActivity starts with that request. The first
 * test reads the price range and deposit and waits for the screen to move the order's status; the
 * second gives the order fixed price details with no range and expects the deposit and the
 * custom-estimate label.
 */
package com.norrino.consumer.prepriced.view

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Booking
import stubs.backend.Projects
import stubs.backend.Req
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The checkout of a pre-priced package, on the order the combined results make (as GoToPrePricedCheckout does). */
@RunWith(DeviceRunner::class)
class PrePricedJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun checkoutShowsThePriceAndOpensTheOrder() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":61240,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        // Projects.createRequest is called with a hand-built request so the service request exists
        // in the store before any screen opens.
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        // last() takes the newest service request, the one just created.
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
        // The fetch runs on a worker thread and get() blocks until it returns; !! fails the test
        // at once if no request comes back.
        val sr: ServiceRequest = Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
        // The order the combined results put before opening the checkout.
        Booking.createOrder(Req("PUT", "/resource/prepriced/orders", emptyMap(), emptyMap(),
            """{"srOid":$srOid,"taskOid":61240,"experienceTypeId":1,"statusId":1,"originApplicationId":110}""".toByteArray(), emptyMap(), ""), server.store)
        // The activity receives the fetched ServiceRequest itself, not only its id.
        val screen = Robolectric.buildActivity(PrePricedNavigationActivity::class.java, PrePricedNavigationActivity.createIntent(app, sr)).setup().get()

        val price = await { screen.findViewById<TextView>(R.id.price_range)?.text?.toString()?.takeIf { it.isNotBlank() } }
        // Low and high of the range are both $120, and the deposit equals them.
        assertEquals("$120 - $120", price)
        assertEquals("$120", screen.findViewById<TextView>(R.id.deposit_price).text.toString())
        // Opening the checkout moves the stored order's statusId from 1 to 104; single() also
        // fails if a second order was created.
        await { true.takeIf { server.store.all("orders").single().get("statusId").asInt == 104 } }
    }

    @Test
    fun aCustomEstimateWithNoPriceRangeStillLoadsTheCheckout() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":61240,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong
        val sr: ServiceRequest = Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
        // A custom estimate from the pro: a set total and deposit, but no low/high range.
        Booking.createOrder(Req("PUT", "/resource/prepriced/orders", emptyMap(), emptyMap(),
            """{"srOid":$srOid,"taskOid":61240,"experienceTypeId":1,"statusId":1,"originApplicationId":110,
            "priceDetails":{"jobTotal":120,"proJobTotal":120,"downPayment":120,"pricingTypeId":4}}""".toByteArray(), emptyMap(), ""), server.store)
        val screen = Robolectric.buildActivity(PrePricedNavigationActivity::class.java, PrePricedNavigationActivity.createIntent(app, sr)).setup().get()

        // The deposit is awaited here because this order has no range to wait on.
        val deposit = await { screen.findViewById<TextView>(R.id.deposit_price)?.text?.toString()?.takeIf { it.isNotBlank() } }
        assertEquals("$120", deposit)
        // estimate_type carries the custom-estimate string for this order's price details.
        assertEquals(app.getString(R.string.pre_priced_custom_estimate), screen.findViewById<TextView>(R.id.estimate_type).text.toString())
    }
}
