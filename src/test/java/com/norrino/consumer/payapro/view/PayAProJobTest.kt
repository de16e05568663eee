/*
 * Screen-level tests of the pay-a-pro flow against the stub backend. Each test signs in a consumer
 * with one saved card and opens the flow from an intent, a web link or a project's matched pros.
 * `payWithSavedCard` ticks the terms, pays and waits for the confirmation destination. The tests
 * then check the payment records the backend holds and the texts shown. `destination` reads the
 * navigation host's current destination to check which step a screen is on.
 */
package com.norrino.consumer.payapro.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen
import java.time.Duration
import stubs.backend.Projects
import stubs.backend.long
import stubs.backend.obj
import stubs.backend.str

/** Paying a pro the amount the consumer enters, a pro's request and a pay-for-all request with the saved card; the entered amount's rule; a new card left blank is not charged. */
@RunWith(DeviceRunner::class)
class PayAProJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Service request 7001 for task 39794; the same task id is used when the later tests make a
     * new request.
     */
    private val request = ServiceRequest().apply { serviceOId = 7001; taskOId = 39794; taskDescription = "Fence repair" }
    /**
     * Pro 5101 matches the provider ids in the stored payments and payment statuses.
     */
    private val pro = ServiceProvider().apply { id = 5101; companyName = "Northside Handyman Co" }

    private fun signedInWithACard() {
        signInDefaultConsumer()
        // Saves one card ending 4242 for consumer 10001, the id the sign-in helper uses in these
        // tests, so the flow offers it as the saved card.
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to 10001, "paymentIssuer" to "Visa",
            "lastFourDigits" to "4242", "expMonth" to 12, "expYear" to 2030))
    }

    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(PayAProNavigationActivity::class.java, intent).setup().get()

    /**
     * Finds the navigation host by tag; the current destination id says which step of the flow is
     * shown.
     */
    private fun destination(screen: PayAProNavigationActivity) =
        (screen.supportFragmentManager.findFragmentByTag("pay_a_pro_nav_host") as NavHostFragment).navController.currentDestination?.id

    /** Ticks the terms and pays with the saved card the screen shows; waits for the confirmation screen. */
    private fun payWithSavedCard(screen: PayAProNavigationActivity) {
        // Waits until Pay is both shown and enabled, which happens once the page has loaded.
        val pay = await { screen.findViewById<View>(R.id.pay_button)?.takeIf { it.isShown && it.isEnabled } }
        // The card is shown as its issuer, four bullets and its last four digits.
        assertTrue(shownTexts(screen.window.decorView).any { it.contains("Visa \u2022\u2022\u2022\u2022 4242") })
        assertTrue(app.getString(R.string.pay_a_pro_confirm_payment_header) in shownTexts(screen.window.decorView))
        screen.findViewById<View>(R.id.confirm_terms_and_conditions_checkbox).performClick()
        (pay as SpinnerButton).buttonView.performClick()
        // Payment has gone through once the flow reaches the confirmation fragment.
        await { destination(screen)?.takeIf { it == R.id.PayAProConfirmationFragment } }
    }

    @Test
    fun consumerPaysAProAnAmountTheyEnter() {
        signedInWithACard()
        val screen = open(PayAProNavigationActivity.createConsumerInitiatedIntent(app, request, pro))
        // The consumer types 80, meaning $80.
        await { screen.findViewById<EditText>(R.id.amountEditText) }.setText("80")
        // the header reads as one row: the title and the close X beside the back arrow
        val arrow = screen.findViewById<View>(R.id.up_arrow)
        // Each view's top and bottom must lie within the back arrow's, which only holds when they
        // share its row.
        assertTrue(listOf(R.id.nav_bar_title, R.id.close_action).map { screen.findViewById<View>(it) }.all { it.top >= arrow.top && it.bottom <= arrow.bottom })
        screen.findViewById<View>(R.id.submit_button).performClick()
        // The reasons list is filled after submit, so the test polls for its first row.
        val reason = await(Duration.ofMillis(20)) { screen.findViewById<RecyclerView>(R.id.rv_payment_reason)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(app.getString(R.string.pay_a_pro_payment_reason_title) in shownTexts(screen.window.decorView))
        // The first reason in the list is stored as `TRIP_CHARGED`, as the check below shows.
        reason.performClick()
        payWithSavedCard(screen)
        val paid = server.store.all("payments").single()
        // $80 was sent as 8000 cents, with pro 5101 as the provider.
        assertEquals(8000L, paid.long("chargeAmount"))
        assertEquals(5101L, paid.getAsJsonObject("provider").long("entityId"))
        assertEquals(PaymentReason.TRIP_CHARGED.name, paid.str("paymentReason"))
    }

    @Test
    fun anAmountBelowOneDollarIsRefused() {
        signedInWithACard()
        val screen = open(PayAProNavigationActivity.createConsumerInitiatedIntent(app, request, pro))
        val amount = await { screen.findViewById<EditText>(R.id.amountEditText) }
        // The error is hidden until an amount is submitted.
        assertFalse(screen.findViewById<View>(R.id.enterAmountErrorMessageTextView).isShown)
        // 50 cents is below the one-dollar minimum.
        amount.setText("0.50")
        screen.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(app.getString(R.string.pp_too_low_error_message) in shownTexts(screen.window.decorView))
        // The refused amount keeps the flow on the enter-payment step.
        assertEquals(R.id.EnterPaymentFragment, destination(screen))
    }

    /** Exactly 99 cents is still under the dollar minimum and reads as too low. */
    @Test
    fun anAmountOfNinetyNineCentsIsRefusedAsTooLow() {
        signedInWithACard()
        val screen = open(PayAProNavigationActivity.createConsumerInitiatedIntent(app, request, pro))
        await { screen.findViewById<EditText>(R.id.amountEditText) }.setText("0.99")
        screen.findViewById<View>(R.id.submit_button).performClick()
        assertTrue(app.getString(R.string.pp_too_low_error_message) in shownTexts(screen.window.decorView))
        assertEquals(R.id.EnterPaymentFragment, destination(screen))
    }

    /** The screen made again (a rotation) keeps its navigation: the amount screen is still the current one. */
    @Test
    fun rotationKeepsTheAmountScreen() {
        signedInWithACard()
        val controller = Robolectric.buildActivity(PayAProNavigationActivity::class.java,
            PayAProNavigationActivity.createConsumerInitiatedIntent(app, request, pro)).setup()
        await { controller.get().findViewById<EditText>(R.id.amountEditText) }
        // Recreates the activity as a configuration change does; idling the main looper lets
        // restored fragments settle before the check.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.EnterPaymentFragment, destination(controller.get()))
    }

    @Test
    fun consumerPaysAProsRequest() {
        signedInWithACard()
        // A stored pro request of 12550 cents, not yet paid, that the payment updates in place.
        server.store.put("payments", "pay-req-1", obj("paymentUuid" to "pay-req-1", "status" to "Pro_Reminder", "chargeAmount" to 12550,
            "service" to obj("type" to "HA_PAY", "srOid" to 7001)))
        val status = PaymentStatus(srOid = 7001, amount = 12550, paymentId = 1, provider = PaymentStatusProvider(proId = 5101),
            paymentUuid = "pay-req-1", message = "Fence posts", paymentReason = PaymentReason.FINAL_PAYMENT)
        val screen = open(PayAProNavigationActivity.createProPaymentRequestIntent(app, request, pro, status))
        // the confirm page shows the amount asked (the membership and A/B answers decide how, in either order)
        await { shownTexts(screen.window.decorView).firstOrNull { it.contains("125.50") } }
        // the Pay button carries that amount, though its block is inflated after the amount is shown
        await { screen.findViewById<SpinnerButton>(R.id.pay_button)?.buttonView?.text?.toString()?.takeIf { it == app.getString(R.string.pay_a_pro_pay_amount, "$125.50") } }
        payWithSavedCard(screen)
        // The same record is now marked paid, still at 12550 cents.
        val paid = server.store.get("payments", "pay-req-1")!!
        assertEquals("PAID", paid.str("status"))
        assertEquals(12550L, paid.long("chargeAmount"))
        // "Payment sent" reads what was charged
        assertTrue(app.getString(R.string.confirmation_payment_you_paid, "$125.50") in shownTexts(screen.window.decorView))
    }

    /** A pay-for-all request from its emailed link, with the data file's promo code: the quote takes the coupon's amount off, and the card is charged the rest, which "Payment sent" reads. */
    @Test
    fun consumerClaimsAndPaysAPayForAllRequest() {
        signedInWithACard()
        // A pay-for-all request of 9900 cents ($99.00) from pro 5101.
        server.store.put("payments", "pfa-1", obj("paymentUuid" to "pfa-1", "status" to "Pro_Reminder", "chargeAmount" to 9900, "totalCost" to 99, "totalProPayout" to 99,
            "service" to obj("type" to "PAY_FOR_ALL", "message" to "Gutter cleaning", "spCompanyName" to "Northside Handyman Co"),
            "provider" to obj("entityId" to 5101, "paymentProType" to "ANGIES_LIST", "paymentProId" to 5101)))
        // Opens the flow as a web link would: the path holds the payment id `pfa-1` and the pro id
        // 5101, and the query holds a one-time hash.
        val screen = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.consumer.example/payments/pfa-1/pay/5101?single_use_hash=h1"))).get() as PayAProNavigationActivity
        // The promo view opens a code field, takes the code and applies it with its button.
        val promo = await { screen.findViewById<View>(R.id.promo_code_view)?.takeIf { it.isShown } }
        promo.findViewById<View>(R.id.tv_enter_code).performClick()
        promo.findViewById<EditText>(R.id.textInputEditText).setText("WELCOME25")
        promo.findViewById<View>(R.id.button).performClick()
        // Pay reads $74.00: 9900 − 7400 = 2500 cents come off for the coupon.
        await { screen.findViewById<SpinnerButton>(R.id.pay_button)?.buttonView?.text?.toString()?.takeIf { it == app.getString(R.string.pay_a_pro_pay_amount, "$74.00") } }
        payWithSavedCard(screen)
        val paid = server.store.get("payments", "pfa-1")!!
        assertEquals("PAID", paid.str("status"))
        // The card is charged the discounted 7400 cents, not the stored 9900.
        assertEquals(7400L, paid.long("chargeAmount"))
        assertTrue(app.getString(R.string.confirmation_payment_you_paid, "$74.00") in shownTexts(screen.window.decorView))
        // Paying claims the request for the signed-in consumer 10001.
        assertEquals(10001L, paid.getAsJsonObject("consumer").long("consumerEntityId"))
    }

    @Test
    fun aNewCardLeftBlankIsNotCharged() {
        signedInWithACard()
        // A request made only in the intent, with no record in the backend.
        val status = PaymentStatus(srOid = 7001, amount = 12550, paymentId = 1, provider = PaymentStatusProvider(proId = 5101), paymentUuid = "pay-req-2")
        val screen = open(PayAProNavigationActivity.createProPaymentRequestIntent(app, request, pro, status))
        val pay = await { screen.findViewById<View>(R.id.pay_button)?.takeIf { it.isShown && it.isEnabled } }
        // Switches from the saved card to entering a new card, which is left empty.
        await { screen.findViewById<View>(R.id.lastUsedCardUpdate)?.takeIf { it.isShown } }.performClick()
        screen.findViewById<View>(R.id.confirm_terms_and_conditions_checkbox).performClick()
        (pay as SpinnerButton).buttonView.performClick()
        await { true }
        // With no card entered, the flow stays on the confirm step.
        assertEquals(R.id.ConfirmPayment, destination(screen))
        // No payment record was made.
        assertEquals(0, server.store.all("payments").size)
    }

    /** A pro's payment request shows on its project's matched pros, and paying it there pays that request. */
    @Test
    fun consumerPaysAProsRequestFromItsProject() {
        signedInWithACard()
        // A fresh request with a lead for pro 5101, so the project's matched pros list that pro.
        val sr = newRequest(server, 39794)
        Projects.addLead(server.store, sr.serviceOId, 5101, "LEAD_CREATED_SUCCESSFUL", null)
        // The pro's unpaid request for this project, with status "Notified".
        server.store.put("payments", "req-1", obj("paymentUuid" to "req-1", "status" to "Notified", "chargeAmount" to 12550, "totalCost" to 12550,
            "initiatedBy" to "PRO", "service" to obj("type" to "HA_PAY", "srOid" to sr.serviceOId, "message" to "Fence posts"),
            "provider" to obj("entityId" to 5101, "paymentProType" to "HA")))
        val project = Robolectric.buildActivity(MatchedResultsActivity::class.java, MatchedResultsActivity.createIntent(app, sr, false)).setup().get()
        // The "payment requested" label shows once the matched pros have loaded with the request.
        await(Duration.ofMillis(100)) { project.window.decorView.findText(app.getString(R.string.payment_requested)) }
        project.findViewById<View>(R.id.pay_pro_button).performClick()

        val screen = nextScreen() as PayAProNavigationActivity
        payWithSavedCard(screen)
        assertEquals("PAID", server.store.get("payments", "req-1")!!.str("status"))
        // Paying updates the existing request instead of adding a payment.
        assertEquals(1, server.store.all("payments").size)
    }

    /** Two pros of a request ask for payment: Pay on one pro's card pays that pro's request, not the other pro's newer one. */
    @Test
    fun payOnAProsCardPaysThatProsRequest() {
        signedInWithACard()
        val sr = newRequest(server, 39794)
        Projects.addLead(server.store, sr.serviceOId, 5101, "LEAD_CREATED_SUCCESSFUL", null)
        // Pro 5101's request for 12550 cents.
        server.store.put("payments", "req-1", obj("paymentUuid" to "req-1", "status" to "Notified", "chargeAmount" to 12550, "totalCost" to 12550,
            "initiatedBy" to "PRO", "service" to obj("type" to "HA_PAY", "srOid" to sr.serviceOId, "message" to "Fence posts"),
            "provider" to obj("entityId" to 5101, "paymentProType" to "HA")))
        // Pro 5102's request for 8800 cents on the same project.
        server.store.put("payments", "req-2", obj("paymentUuid" to "req-2", "status" to "Notified", "chargeAmount" to 8800, "totalCost" to 8800,
            "initiatedBy" to "PRO", "service" to obj("type" to "HA_PAY", "srOid" to sr.serviceOId, "message" to "Outlet repair"),
            "provider" to obj("entityId" to 5102, "paymentProType" to "HA")))
        val project = Robolectric.buildActivity(MatchedResultsActivity::class.java, MatchedResultsActivity.createIntent(app, sr, false)).setup().get()
        await(Duration.ofMillis(100)) { project.window.decorView.findText(app.getString(R.string.payment_requested)) }
        // `findViewById` returns the first Pay button in the view tree.
        project.findViewById<View>(R.id.pay_pro_button).performClick()

        val screen = nextScreen() as PayAProNavigationActivity
        payWithSavedCard(screen)
        // Pro 5101's request is paid, and pro 5102's is left as it was.
        assertEquals("PAID", server.store.get("payments", "req-1")!!.str("status"))
        assertEquals("Notified", server.store.get("payments", "req-2")!!.str("status"))
    }
}
