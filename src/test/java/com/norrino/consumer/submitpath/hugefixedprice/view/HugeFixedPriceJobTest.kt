package com.norrino.consumer.submitpath.hugefixedprice.view

import android.app.Application
import android.view.View
import android.widget.TextView
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeCheckoutFragment
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.LineItemDto
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments.HugeCheckoutPaymentFragment
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryDTO
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.stripe.android.view.CardMultilineWidget
import stubs.backend.long
import stubs.backend.obj
import stubs.backend.str
import java.time.Duration
import java.util.Date

/** The "huge" fixed-price checkout, resumed (as the booking-flow link of the test experience opens it) and booked with the saved card; its cross-sell opens a pro's profile. */
@RunWith(DeviceRunner::class)
class HugeFixedPriceJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun theResumedCheckoutBooksWithTheSavedCard() {
        signInDefaultConsumer()
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to 10001, "paymentIssuer" to "Visa", "lastFourDigits" to "4242"))
        val (screen, sr) = resumeCheckout(Frequency.WEEKLY)
        val nav = screen.findNavController(R.id.nav_host_fragment)
        // The payment step with the saved card, then the review, then the booking.
        await { screen.findViewById<View>(R.id.addCardButton)?.takeIf { it.isShown } }
        // The checkout's own Continue (the toolbar's address entry holds another).
        val checkoutScreen = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is HugeCheckoutFragment }
        checkoutScreen.requireView().findViewById<View>(R.id.continueButton).performClick()
        await { checkoutScreen.requireView().findViewById<TextView>(R.id.progressHeader)?.text?.toString()?.takeIf { it.isNotBlank() && it != app.getString(R.string.huge_checkout_header_payment) } }
        await { checkoutScreen.requireView().findViewById<View>(R.id.continueButton)?.takeIf { it.isEnabled } }
        // Weekly visits: the review's consent checkbox shows beside its label, and is ticked before booking.
        val (box, label) = listOf(R.id.recurringTcpaCheckbox, R.id.recurringTcpaText).map { checkoutScreen.requireView().findViewById<TextView>(it) }
        val (boxTop, labelTop) = listOf(box, label).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue(label.isShown && label.text.toString() == app.getString(R.string.fp_tcpa_recurring) && labelTop < boxTop + box.height && boxTop < labelTop + label.height)
        tap(box)
        checkoutScreen.requireView().findViewById<View>(R.id.continueButton).performClick()
        await { true.takeIf { nav.currentDestination?.id == R.id.hugeFulfillmentConfirmationFragment } }
        assertEquals(sr.serviceOId, server.store.all("bookings").single().long("srOid"))
    }

    /** A monthly checkout booked with the saved card books the monthly plan it priced, not the interview's one-time default. */
    @Test
    fun aMonthlyCheckoutBookedWithTheSavedCardBooksAMonthlyPlan() {
        signInDefaultConsumer()
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to 10001, "paymentIssuer" to "Visa", "lastFourDigits" to "4242"))
        val (screen, sr) = resumeCheckout(Frequency.MONTHLY)
        val nav = screen.findNavController(R.id.nav_host_fragment)
        await { screen.findViewById<View>(R.id.addCardButton)?.takeIf { it.isShown } }
        val checkoutScreen = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is HugeCheckoutFragment }
        checkoutScreen.requireView().findViewById<View>(R.id.continueButton).performClick()
        await { checkoutScreen.requireView().findViewById<TextView>(R.id.progressHeader)?.text?.toString()?.takeIf { it.isNotBlank() && it != app.getString(R.string.huge_checkout_header_payment) } }
        await { checkoutScreen.requireView().findViewById<View>(R.id.continueButton)?.takeIf { it.isEnabled } }
        tap(checkoutScreen.requireView().findViewById(R.id.recurringTcpaCheckbox))
        checkoutScreen.requireView().findViewById<View>(R.id.continueButton).performClick()
        await { true.takeIf { nav.currentDestination?.id == R.id.hugeFulfillmentConfirmationFragment } }
        val booking = server.store.all("bookings").single()
        assertEquals(sr.serviceOId, booking.long("srOid"))
        assertEquals("monthly", booking.getAsJsonArray("appointments").get(0).asJsonObject.str("repeat"))
    }

    /** A new card entered at the payment step: once it is a token, the checkout keeps its last four digits, not its number or security code. */
    @Test
    fun aNewCardKeepsOnlyItsLastFourDigitsOnceItIsAToken() {
        signInDefaultConsumer()
        val (screen, _) = resumeCheckout()
        val card = await { screen.findViewById<CardMultilineWidget>(R.id.cardInputWidget) }
        screen.findViewById<View>(R.id.addCard).performClick()
        card.setCardNumber("4242424242424242"); card.setExpiryDate(12, 2040); card.setCvcCode("123")
        val checkoutScreen = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is HugeCheckoutFragment }
        val payment = checkoutScreen.childFragmentManager.findFragmentByTag("PAYMENT") as HugeCheckoutPaymentFragment
        // Only Stripe's servers make the card a token (not reachable here); its callback hands the step the token.
        payment.onCreditCardTokenCreated("tok_visa")
        assertEquals("4242", payment.viewModel.ccNumber)
        assertNull(payment.viewModel.ccCvc)
    }

    @Test
    fun aTappedCrossSellProOpensItsProfile() {
        signInDefaultConsumer()
        val (screen, sr) = resumeCheckout()
        val pro = sr.matchedServiceProviders.single()
        // The checkout's cross-sell lists the request's matched pro; a tap on its card opens its profile.
        // (The clock moves so that the list lays out its cards.)
        await(Duration.ofMillis(20)) { screen.findViewById<View>(R.id.crossSellRecyclerView)?.findText(pro.companyName) }
        screen.findViewById<View>(R.id.crossSellRecyclerView).clickText(pro.companyName)

        val profile = shadowOf(app).nextStartedActivity
        assertEquals(FullProProfileActivity::class.java.name, profile.component?.className)
        assertEquals(pro.id, profile.getLongExtra(FullProProfileActivity.PRO_ID_PARAM, 0))
        val proScreen = Robolectric.buildActivity(FullProProfileActivity::class.java, profile).setup().get()
        await { true.takeIf { proScreen.findViewById<TextView>(R.id.tv_pro_name)?.text?.toString() == pro.companyName } }
    }

    /** The checkout of a new home cleaning request (one-time unless [frequency]), resumed as the booking-flow link opens it (at its payment step). */
    private fun resumeCheckout(frequency: Frequency? = null): Pair<HugeFixedPriceActivity, ServiceRequest> {
        val sr = newRequest(server, 61240)
        // What the checkout kept of the interview, the chosen time and its price.
        val startsAt = Date(System.currentTimeMillis() + 86_400_000)
        val invoice = HandyInvoiceResponseDto(FullInvoiceDto(startsAt = startsAt, amountDueInCents = "12000", baseMinutes = "60",
            invoiceLineItems = listOf(LineItemDto(amountInCents = "12000", category = "base"))))
        val checkout = HugeFPPServiceRequestRepositoryDTO("Pat Lee", "Pat", "Lee", "pat.lee@example.com", "3175550100", null,
            HandyTaskInterview(61240, emptyList()), "Home cleaning", sr, invoice, null, null, null, null, null, null, null, null, null, startsAt, frequency)
        val project = NewProjectManager.getInstance().initializeNewProject().apply { taskID = 61240; postalCode = "46280"; serviceRequest = sr }
        ManagerFactory.getInstance().hugeFPPServiceRequestRepository.apply { saveServiceRequestData(checkout); saveProjectData(project) }
        return Robolectric.buildActivity(HugeFixedPriceActivity::class.java, HugeFixedPriceActivity.createIntent(app, checkout, project)).setup().get() to sr
    }
}
