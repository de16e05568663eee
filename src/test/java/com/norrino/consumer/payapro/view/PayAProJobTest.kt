package com.norrino.consumer.payapro.view

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.obj

/** Pay a pro (E1-E3): an amount under a dollar is refused; F10: a new card left blank is not charged. */
@RunWith(DeviceRunner::class)
class PayAProJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private val request = ServiceRequest().apply { serviceOId = 7001; taskOId = -15228; taskDescription = "Fence repair" }
    private val pro = ServiceProvider().apply { id = 5101; companyName = "Northside Handyman Co" }

    private fun signedInWithACard() {
        signInDefaultConsumer()
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to 10001, "paymentIssuer" to "Visa",
            "lastFourDigits" to "4242", "expMonth" to 12, "expYear" to 2030))
    }

    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(PayAProNavigationActivity::class.java, intent).setup().get()

    private fun destination(screen: PayAProNavigationActivity) =
        (screen.supportFragmentManager.findFragmentByTag("pay_a_pro_nav_host") as NavHostFragment).navController.currentDestination?.id

    @Test
    fun anAmountBelowOneDollarIsRefused() {
        signedInWithACard()
        val screen = open(PayAProNavigationActivity.createConsumerInitiatedIntent(app, request, pro))
        await { screen.findViewById<EditText>(R.id.amountEditText) }.setText("0.50")
        screen.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(app.getString(R.string.pp_too_low_error_message) in shownTexts(screen.window.decorView))
        assertEquals(R.id.EnterPaymentFragment, destination(screen))
    }

    @Test
    fun aNewCardLeftBlankIsNotCharged() {
        signedInWithACard()
        val status = PaymentStatus(srOid = 7001, amount = 12550, paymentId = 1, provider = PaymentStatusProvider(proId = 5101), paymentUuid = "pay-req-2")
        val screen = open(PayAProNavigationActivity.createProPaymentRequestIntent(app, request, pro, status))
        val pay = await { screen.findViewById<View>(R.id.pay_button)?.takeIf { it.isShown && it.isEnabled } }
        await { screen.findViewById<View>(R.id.lastUsedCardUpdate)?.takeIf { it.isShown } }.performClick()
        screen.findViewById<View>(R.id.confirm_terms_and_conditions_checkbox).performClick()
        (pay as SpinnerButton).buttonView.performClick()
        await { true }
        assertEquals(R.id.ConfirmPayment, destination(screen))
        assertEquals(0, server.store.all("payments").size)
    }
}
