/*
 * Opens PaymentMethodActivity for the signed-in default consumer, against the DeviceRunner backend
 * that stop() shuts down after each test. One test seeds a card record in the store and reads the
 * card line; the other starts with no card, waits for the start-a-project button, saves a token
 * through the activity's view model and checks both the stored record and the card line.
 */
package com.norrino.consumer.payment.paymentmethod

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.long
import stubs.backend.obj

/** My saved card (More, "Payment method"): shown when there is one, else "start a project"; a new card's token is saved. */
@RunWith(DeviceRunner::class)
class PaymentMethodActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun open() = Robolectric.buildActivity(PaymentMethodActivity::class.java, PaymentMethodActivity.createIntent(app)).setup().get()

    @Test
    fun savedCardIsShown() {
        signInDefaultConsumer()
        server.store.put("paymentMethods", "card-1", obj("handyAccountId" to "card-1", "consumerId" to 10001, "paymentIssuer" to "Visa", "lastFourDigits" to "4242"))
        val screen = open()
        val text = screen.findViewById<TextView>(R.id.textCreditDebitCard)
        // The expected text is the issuer, four bullet characters and the last four digits; the
        // await waits until the view is shown and non-empty.
        assertEquals("Visa \u2022\u2022\u2022\u2022 4242", await { text.text.toString().takeIf { text.isShown && it.isNotEmpty() } })
    }

    @Test
    fun withoutACardANewCardTokenIsSaved() {
        signInDefaultConsumer()
        val screen = open()
        await { screen.findViewById<View>(R.id.btnStartProject).takeIf { it.isShown } }
        // ViewModelProvider keyed on the activity returns the activity's own view model, so saving
        // here drives the same screen the test watches.
        ViewModelProvider(screen)[PaymentMethodViewModel::class.java].savePaymentMethod("tok_card_2")
        assertEquals(10001L, await { server.store.get("paymentMethods", "tok_card_2") }.long("consumerId"))
        await { screen.findViewById<View>(R.id.textCreditDebitCard).takeIf { it.isShown } }
    }
}
