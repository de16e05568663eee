/*
 * Unit tests of the pay-a-pro view model for a pro-initiated request, built with a relaxed mock
 * authentication repository. The tests read the amounts it formats and the charge request object
 * `getPayProRequestDTO` builds. One test covers a quote and no quote; the other a missing amount
 * and an amount typed in later.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying a pro's request: the charge sent to the payments backend carries the pro's amount and the quoted charge. */
@RunWith(RobolectricTestRunner::class)
class PayAProChargeRequestTest {

    /**
     * The pro asks for 12550 cents, that is $125.50, for request 42.
     */
    private val request = PaymentStatus(
        srOid = 42, amount = 12550, paymentId = 1, provider = PaymentStatusProvider(proId = 7),
        paymentUuid = "uuid-1", message = "Deck stain", paymentReason = PaymentReason.FINAL_PAYMENT
    )

    /**
     * By default the view model starts with the request's amount; passing null models a consumer
     * who has not entered one yet.
     */
    private fun viewModel(amountInCents: Int? = request.amount) = PayAProNavigationViewModelImpl(
        serviceRequest = null,
        pro = PublicProProfile(spId = 7, companyName = "Deck Pros"),
        payType = PayType.ProInitiated,
        proRequestedPayment = request,
        payForAllPaymentInfo = null,
        authenticationRepository = mockk<AuthenticationRepository>(relaxed = true),
        isFromDeepLink = false,
        amountInCents = amountInCents,
        usingDiscounts = false,
    )

    @Test
    fun proRequestIsChargedAtTheQuotedAmount() {
        val vm = viewModel()
        // 12550 cents reads as "125.50" without a symbol, and the pro-is-paid amount as "$125.50".
        assertEquals("125.50", vm.requestedAmount)
        assertEquals("$125.50", vm.formattedProIsPaidAmount)

        // The quote charges 11550 cents against a 12550 base, so the charge takes the quote's
        // figure while the pro payout stays 12550.
        val quoted = vm.getPayProRequestDTO(5, "tok_1", null, PaymentMethod.CREDIT_CARD, vm.paymentReason,
            PaymentQuoteDTO(amountToBeCharged = 11550, baseAmount = 12550), "ANGIES_LIST", "SAVE10")
        assertEquals(11550, quoted.chargedAmount)
        assertEquals(12550, quoted.project.totalProPayout)
        assertEquals(42L, quoted.project.srOid)
        assertEquals("uuid-1", quoted.paymentUuid)
        assertEquals("tok_1", quoted.consumer.paymentMethod.cardToken)
        assertEquals(PaymentReason.FINAL_PAYMENT, quoted.paymentReason)
        assertTrue(quoted.hasValidAmount())

        // Without a quote the consumer is charged what the pro is paid.
        assertEquals(12550, vm.getPayProRequestDTO(5, "tok_1", null, PaymentMethod.CREDIT_CARD, vm.paymentReason,
            null, "ANGIES_LIST", null).chargedAmount)
    }

    @Test
    fun typedAmountIsHeldAndAZeroChargeIsInvalid() {
        // With no amount, the requested amount is null and the pro-is-paid amount is 0 cents.
        val vm = viewModel(amountInCents = null)
        assertEquals(null, vm.requestedAmount)
        assertEquals(0, vm.proIsPaidAmountInCents)
        // A charge built from that zero amount fails `hasValidAmount`.
        assertFalse(vm.getPayProRequestDTO(5, "tok_1", null, PaymentMethod.CREDIT_CARD, vm.paymentReason,
            null, "HA", null).hasValidAmount())

        // Setting $80.00 makes the consumer's charge 8000 cents, formatted "$80.00".
        vm.proIsPaidAmount = java.math.BigDecimal("80.00")
        assertEquals(8000, vm.consumerChargedAmountInCents)
        assertEquals("$80.00", vm.formattedConsumerChargedAmount)
    }
}
