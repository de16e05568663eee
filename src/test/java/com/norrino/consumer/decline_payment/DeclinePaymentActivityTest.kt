/*
 * Runs the decline-payment flow against the stub backend. A consumer is signed in, a payment
 * record with a pre-decline status is stored, and the activity is opened for that payment. Picking
 * the first reason row must change the stored record to CONSUMER_DECLINED and move the navigation
 * host to the confirmation fragment. Each step is awaited because loading, the server call and
 * navigation finish after the triggering call returns. The server is stopped after every test.
 */
package com.norrino.consumer.decline_payment

import android.app.Application
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.payment.PayProType
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.obj
import stubs.backend.str

/** Decline a pro's payment request: the reason picked declines the payment and the confirmation follows. */
@RunWith(DeviceRunner::class)
class DeclinePaymentActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun pickedReasonDeclinesThePayment() {
        signInDefaultConsumer()
        // The stored uuid pay-2 matches the paymentUuid in the info below, so the decline reaches
        // this record.
        server.store.put("payments", "pay-2", obj("paymentUuid" to "pay-2", "status" to "Pro_Reminder"))
        val info = DeclinePaymentInfo(PayProType.HA_PAY, 5101, 77, "pay-2", PaymentStatus(srOid = 0, paymentId = 77,
            provider = PaymentStatusProvider(5101), paymentUuid = "pay-2"))
        val screen = Robolectric.buildActivity(DeclinePaymentActivity::class.java, DeclinePaymentActivity.createIntent(app, info)).setup().get()
        // The reason list is awaited because it may not exist yet right after setup().
        val reasons = await { screen.findViewById<RecyclerView>(R.id.rv_decline_payment_reason) }
        assertTrue(app.getString(R.string.decline_payment_reason_title) in shownTexts(screen.window.decorView))
        await { reasons.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // takeIf turns any other status into null, so await keeps polling until the decline has
        // been written.
        await { server.store.get("payments", "pay-2")?.str("status")?.takeIf { it == "CONSUMER_DECLINED" } }
        assertEquals(R.id.declinePaymentConfirmationFragment,
            await { screen.findNavController(R.id.decline_nav_host_fragment).currentDestination?.id?.takeIf { it == R.id.declinePaymentConfirmationFragment } })
        assertTrue(app.getString(R.string.decline_payment_confirmation_title) in shownTexts(screen.window.decorView))
    }
}
