package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.signInDefaultConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.obj

/** H: payment links opened from outside the app: a pay-for-all link with its sign-in hash opens the payment to pay. */
@RunWith(DeviceRunner::class)
class PaymentLinksTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun payForAllLinkOpensThePayment() {
        signInDefaultConsumer()
        server.store.put("payments", "pfa-9", obj("paymentUuid" to "pfa-9", "status" to "Pro_Reminder", "chargeAmount" to 9900,
            "service" to obj("type" to "MHC_VIA_PFA", "spCompanyName" to "Northside Handyman Co"), "provider" to obj("entityId" to 5101)))
        val link = "https://www.homeservices.example/payments/pfa-9/pay/5101?single_use_hash=hash-10001"
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        val pay = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == PayAProNavigationActivity::class.java.name } }
        @Suppress("DEPRECATION")
        assertEquals("pfa-9", pay.getParcelableExtra<PaymentInfoDTO>("PAYMENT_INFO_EXTRA")?.paymentUuid)
    }
}
