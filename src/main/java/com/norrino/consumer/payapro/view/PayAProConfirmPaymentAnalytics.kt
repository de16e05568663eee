/*
 * Builds and sends checkout analytics for paying a pro: screen display, payment submission,
 * success and failure, promo-code events and an A/B test exposure. Two payment shapes run through
 * parallel overloads: PaymentStatus for pro-requested payments (serviceType "HA_PAY") and
 * PaymentInfoDTO for pay-for-all payments (serviceType "PAY_FOR_ALL"). Each structured event is a
 * checkout metric whose properties map is filled in, then handed to segmentAnalyticsLogger.
 * Promo-code events also go to eventLogger as plain named events, chosen by the stored type.
 * logPaymentSubmitted must run before logPaymentSuccess or logPaymentFailed, since those report
 * the payment it stored and then clear it.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.LoggableAnalyticsEvent
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.checkout.CheckoutScreenActionMetric
import com.norrino.consumer.analytics.checkout.CheckoutScreenDisplayMetric
import com.norrino.consumer.membership.SubscriptionMembershipDto
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.library.logging.EventLogger

/** The metrics' properties are built as mutable maps; events are filled in through this view. */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.put(key: String, value: Any?) {
    (this as MutableMap<String, Any?>)[key] = value
}

/**
 * Holds per-checkout state between calls, so one instance should follow a single payment flow from
 * submission to its outcome.
 */
class PayAProConfirmPaymentAnalytics(
    private val eventLogger: EventLogger,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) {

    /**
     * Pro-requested payment stored by logPaymentSubmitted; when set, success and failure reports
     * use it ahead of paymentInfo.
     */
    var payment: PaymentStatus? = null
    /**
     * UUID reported with the stored PaymentStatus. The outcome methods do not clear it.
     */
    var paymentUUID: String? = null
    /**
     * Pay-for-all payment stored by the other logPaymentSubmitted overload; only used when payment
     * is null.
     */
    var paymentInfo: PaymentInfoDTO? = null
    /**
     * Chooses which family of promo-code event names eventLogger receives; null means none are
     * sent.
     */
    var type: Type? = null

    enum class Type {
        PRO_INITIATED,
        CONS_INITIATED,
        MHC
    }

    /**
     * A pro-requested payment takes precedence and is reported with the given paymentUUID.
     * Otherwise the pay-for-all info is used, and if that is null too, the display metric is still
     * logged without any payment properties. fillPaymentProperties returns Unit, never null, so
     * the run branch fires only when proRequestedPayment is null.
     */
    fun recordScreen(viewModel: PayAProNavigationViewModel, paymentUUID: String? = null) {
        val actionAnalytics = CheckoutScreenDisplayMetric()
        viewModel.proRequestedPayment?.let {
            fillPaymentProperties(actionAnalytics, it, paymentUUID, null)
        } ?: run {
            fillPaymentProperties(actionAnalytics, viewModel.payForAllPaymentInfo, null)
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * consumerEntityId is added only when a consumerId is passed; otherwise the metric carries no
     * such key.
     */
    fun logAffirmClicked(consumerId: Long? = null) {
        val actionAnalytics = CheckoutScreenActionMetric(AnalyticsUserAction.AFFIRM_CLICKED).apply {
            consumerId?.let {
                properties?.put("consumerEntityId", it)
            }
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    fun logPaymentSubmitted(
        payment: PaymentStatus,
        paymentUUID: String?
    ) {
        // Storing these is what lets logPaymentSuccess and logPaymentFailed report the payment
        // later; paymentInfo is not cleared here.
        this.payment = payment
        this.paymentUUID = paymentUUID
        recordPaymentActionMetrics(AnalyticsUserAction.PAYMENT_SUBMITTED, payment, paymentUUID)
    }

    /**
     * Does not clear payment. If a PaymentStatus was stored earlier and not yet reported, that one
     * still wins at the outcome.
     */
    fun logPaymentSubmitted(payment: PaymentInfoDTO) {
        paymentInfo = payment
        recordPaymentActionMetrics(AnalyticsUserAction.PAYMENT_SUBMITTED, payment)
    }

    // Reports the last submitted payment, then forgets it.
    fun logPaymentSuccess(
        isMember: Boolean,
        angiKeyAdded: Boolean,
        membership: SubscriptionMembershipDto?
    ) {
        // A stored PaymentStatus is reported first. The paymentInfo branch runs only when payment
        // is null, because the let block yields Unit. If neither is set, nothing is logged.
        payment?.let {
            recordPaymentSuccessMetrics(
                AnalyticsUserAction.PAYMENT_SUCCESS,
                it,
                paymentUUID,
                null,
                isMember = isMember,
                angiKeyAdded = angiKeyAdded,
                membership = membership
            )
        } ?: paymentInfo?.let {
            recordPaymentSuccessMetrics(
                AnalyticsUserAction.PAYMENT_SUCCESS,
                it,
                null,
                isMember = isMember,
                angiKeyAdded = angiKeyAdded,
                membership = membership
            )
        }
        // Cleared even when nothing was logged, so a repeat call without a new submission sends
        // nothing.
        this.payment = null
        this.paymentInfo = null
    }

    /**
     * Same precedence as logPaymentSuccess. code is reported as statusId and error as Message, and
     * no throwable-based properties are added.
     */
    fun logPaymentFailed(error: String, code: Int) {
        this.payment?.let {
            recordPaymentFailedMetrics(AnalyticsUserAction.PAYMENT_FAILED, it, paymentUUID, error, code)
        } ?: paymentInfo?.let {
            recordPaymentFailedMetrics(AnalyticsUserAction.PAYMENT_FAILED, it, error, code)
        }
        this.payment = null
        this.paymentInfo = null
    }

    /**
     * Test key, chosen condition and property key come from the test. The other two values are
     * fixed strings sent unchanged.
     */
    fun logAngiKeyABTest(test: ABTest) {
        CheckoutScreenActionMetric(AnalyticsUserAction.CHECKOUT_ANGI_KEY_AB_TEST)
            .apply {
                properties?.put("Test Name", test.key)
                properties?.put("Test Group", test.chosenCondition)
                properties?.put("component", "com.obridex.mobileapps.ABTesting")
                properties?.put("name", "test.android.AngiPayMembershipUpsell.variant.percent")
                properties?.put("mixpanel", test.mixpanelPropertyKey)
            }
            .also { actionAnalytics ->
                segmentAnalyticsLogger.log(actionAnalytics)
            }
    }

    /**
     * Call before any promo-code logging; until then type is null and no named events are sent.
     */
    fun setup(type: Type?) {
        this.type = type
    }

    /**
     * Only a named event; no structured metric is sent for viewing the promo code.
     */
    fun logPromoCodeView() {
        when(type) {
            Type.PRO_INITIATED -> eventLogger.event("Pay Pro Initiated Confirm Details_Promo Code Presented")
            Type.CONS_INITIATED -> eventLogger.event("Pay Confirm Details_Promo Code Presented")
            Type.MHC -> eventLogger.event("MHC Pay Confirm Details_Promo Code Presented")
            else -> {}
        }
    }

    /**
     * After the named event, sends a coupon metric. The consumer id comes from the pro-requested
     * payment when there is one; otherwise recordCouponActionMetrics reports 0L.
     */
    fun logPromoCodeApplied(payment: PaymentQuoteDTO, viewModel: PayAProNavigationViewModel) {
        when(type) {
            Type.PRO_INITIATED -> eventLogger.event("Pay Pro Initiated Confirm Details_Promo Code Applied")
            Type.CONS_INITIATED -> eventLogger.event("Pay Confirm Details_Promo Code Applied")
            Type.MHC -> eventLogger.event("MHC Pay Confirm Details_Promo Code Applied")
            else -> {}
        }
        viewModel.proRequestedPayment?.let {
            recordCouponActionMetrics(
                AnalyticsUserAction.COUPON_APPLIED,
                payment,
                it.consumerEntityId
            )
        } ?: run {
            recordCouponActionMetrics(
                AnalyticsUserAction.COUPON_APPLIED,
                payment
            )
        }
    }

    /**
     * Follows the same coupon-metric path as logPromoCodeApplied, including the action value; the
     * quote's valid and invalidReason properties carry the outcome.
     */
    fun logPromoCodeErrored(payment: PaymentQuoteDTO, viewModel: PayAProNavigationViewModel) {
        when(type) {
            Type.PRO_INITIATED -> eventLogger.event("Pay Pro Initiated Confirm Details_Promo Code Errored")
            Type.CONS_INITIATED -> eventLogger.event("Pay Confirm Details_Promo Code Errored")
            Type.MHC -> eventLogger.event("MHC Pay Confirm Details_Promo Code Errored")
            else -> {}
        }
        viewModel.proRequestedPayment?.let {
            recordCouponActionMetrics(
                AnalyticsUserAction.COUPON_APPLIED,
                payment,
                it.consumerEntityId
            )
        } ?: run {
            recordCouponActionMetrics(
                AnalyticsUserAction.COUPON_APPLIED,
                payment
            )
        }
    }

    /**
     * Named event only; nothing goes to segmentAnalyticsLogger.
     */
    fun logPromoCodeRemoved() {
        when(type) {
            Type.PRO_INITIATED -> eventLogger.event("Pay Pro Initiated Confirm Details_Promo Code Removed")
            Type.CONS_INITIATED -> eventLogger.event("Pay Confirm Details_Promo Code Removed")
            Type.MHC -> eventLogger.event("MHC Pay Confirm Details_Promo Code Removed")
            else -> {}
        }
    }

    /**
     * Named event only, chosen by type like the other promo-code events.
     */
    fun logPromoCodeSuccessCheckout() {
        when(type) {
            Type.PRO_INITIATED -> eventLogger.event("Pay Pro Initiated Confirm Details_Promo Code Success")
            Type.CONS_INITIATED -> eventLogger.event("Pay Confirm Details_Promo Code Success")
            Type.MHC -> eventLogger.event("MHC Pay Confirm Details_Promo Code Success")
            else -> {}
        }
    }

    /**
     * throwable defaults to null, so submissions are reported with isFailed "False".
     */
    private fun recordPaymentActionMetrics(action: AnalyticsUserAction, payment: PaymentStatus, paymentUUID: String?, throwable: Throwable? = null) {
        val actionAnalytics = CheckoutScreenActionMetric(action)
        fillPaymentProperties(actionAnalytics, payment, paymentUUID, throwable)
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * The success-only keys are written after fillPaymentProperties, so status and the membership
     * fields are added on top of the shared payment properties. With membership null, both amounts
     * are reported as 0; for example, a non-member with no membership added sends false, false, 0,
     * 0.
     */
    private fun recordPaymentSuccessMetrics(
        action: AnalyticsUserAction,
        payment: PaymentStatus,
        paymentUUID: String?,
        throwable: Throwable? = null,
        isMember: Boolean,
        angiKeyAdded: Boolean,
        membership: SubscriptionMembershipDto?
    ) {
        val actionAnalytics = CheckoutScreenActionMetric(action)
        fillPaymentProperties(actionAnalytics, payment, paymentUUID, throwable)
        actionAnalytics.apply {
            properties?.put("status", "Success")
            properties?.put("ANGI_KEY_MEMBER", isMember)
            properties?.put("ANGI_KEY_MEMBERSHIP_ADDED", angiKeyAdded)
            properties?.put(
                "Angi Key savings amount",
                membership?.priceableDto?.discountAmount ?: 0
            )
            properties?.put(
                "Angi Key membership subscription amount",
                membership?.accessFee ?: 0
            )
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * Pay-for-all counterpart of the submit metric. The payment is non-null here, so its
     * properties are always filled.
     */
    private fun recordPaymentActionMetrics(action: AnalyticsUserAction, payment: PaymentInfoDTO, throwable: Throwable? = null) {
        val actionAnalytics = CheckoutScreenActionMetric(action)
        fillPaymentProperties(actionAnalytics, payment, throwable)
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * Same extra keys and 0 defaults as the PaymentStatus overload, built on the pay-for-all
     * properties.
     */
    private fun recordPaymentSuccessMetrics(
        action: AnalyticsUserAction,
        payment: PaymentInfoDTO,
        throwable: Throwable? = null,
        isMember: Boolean,
        angiKeyAdded: Boolean,
        membership: SubscriptionMembershipDto?
    ) {
        val actionAnalytics = CheckoutScreenActionMetric(action)
        fillPaymentProperties(actionAnalytics, payment, throwable)
        actionAnalytics.apply {
            properties?.put("status", "Success")
            properties?.put("ANGI_KEY_MEMBER", isMember)
            properties?.put("ANGI_KEY_MEMBERSHIP_ADDED", angiKeyAdded)
            properties?.put(
                "Angi Key savings amount",
                membership?.priceableDto?.discountAmount ?: 0
            )
            properties?.put(
                "Angi Key membership subscription amount",
                membership?.accessFee ?: 0
            )
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * A null consumerId is sent as 0L. invalidReason is written only for an invalid coupon, as ""
     * when the response gives none, so valid coupons carry no invalidReason key.
     */
    private fun recordCouponActionMetrics(action: AnalyticsUserAction, payment: PaymentQuoteDTO, consumerId: Long? = null) {
        val actionAnalytics = CheckoutScreenActionMetric(action).apply {
            properties?.put("consumerEntityId", consumerId ?: 0L)
            properties?.put("coupon", payment.couponResponse.coupon)
            properties?.put("valid", payment.couponResponse.valid)
            if (!payment.couponResponse.valid) {
                properties?.put("invalidReason", payment.couponResponse.invalidReason ?: "")
            }
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * Does not call fillPaymentProperties, so a pay-for-all failure carries only these keys and
     * has no consumerEntityId.
     */
    private fun recordPaymentFailedMetrics(action: AnalyticsUserAction, payment: PaymentInfoDTO, errorMessage: String, statusId: Int) {
        val actionAnalytics = CheckoutScreenActionMetric(action).apply {
            properties?.put("payment_uuid", payment.paymentUuid)
            properties?.put("valid", "False")
            properties?.put("status", "Failure")
            properties?.put("statusId", statusId)
            properties?.put("Message", errorMessage)
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * Unlike fillPaymentProperties, a null paymentUUID is sent as "" here rather than falling back
     * to the payment id.
     */
    private fun recordPaymentFailedMetrics(action: AnalyticsUserAction, payment: PaymentStatus, paymentUUID: String?, errorMessage: String, statusId: Int) {
        val actionAnalytics = CheckoutScreenActionMetric(action).apply {
            properties?.put("payment_uuid", paymentUUID ?: "")
            properties?.put("valid", "False")
            properties?.put("status", "Failure")
            properties?.put("consumerEntityId", payment.consumerEntityId ?: 0L)
            properties?.put("statusId", statusId)
            properties?.put("Message", errorMessage)
        }
        segmentAnalyticsLogger.log(actionAnalytics)
    }

    /**
     * Nullable fields get fixed defaults: consumerEntityId 0L, initiatedBy and name "consumer",
     * and the reason and service text "". providerEntityId is left out entirely when
     * consumerPaymentUserId is null.
     */
    private fun fillPaymentProperties(actionAnalytics: LoggableAnalyticsEvent, payment: PaymentStatus, paymentUUID: String?, throwable: Throwable?) {
        actionAnalytics.apply {
            properties?.put("consumerEntityId", payment.consumerEntityId ?: 0L)
            // Falls back to the numeric payment id when no UUID is known
            properties?.put("payment_uuid", paymentUUID ?: payment.paymentId)
            properties?.put("paymentProType", payment.provider.getProType().name)
            properties?.put("paymentProId", payment.provider.paymentProId)
            payment.consumerPaymentUserId?.let { properties?.put("providerEntityId", it) }
            properties?.put("chargeAmount", payment.chargeAmount)
            properties?.put("initiatedBy", payment.initiatedBy ?: "consumer")
            properties?.put("name", payment.consumerFirstName ?: "consumer")
            // Written before the throwable check so the default is "False" and a throwable can
            // overwrite it with "True".
            properties?.put("isFailed", "False")
            throwable?.let {
                properties?.put("error", it.localizedMessage)
                properties?.put("isFailed", "True")
            }
            // paymentReason and service are nullable here, so each falls back to "" separately.
            properties?.put("paymentReason", payment.paymentReason?.value ?: "")
            properties?.put("serviceType", "HA_PAY")
            properties?.put("serviceDescription", payment.service?.description ?: "")
            properties?.put("serviceSpCompanyName", payment.service?.spCompanyName ?: "")
            properties?.put("serviceMessage", payment.service?.message ?: "")
        }
    }

    /**
     * A null payment leaves the event untouched, which is how recordScreen can log a display
     * metric with no payment properties.
     */
    private fun fillPaymentProperties(actionAnalytics: LoggableAnalyticsEvent, payment: PaymentInfoDTO?, throwable: Throwable?) {
        payment?.let {
            actionAnalytics.apply {
                properties?.put("payment_uuid", payment.paymentUuid)
                // A null provider gives "" for both pro fields. The PaymentStatus overload instead
                // reads its provider directly.
                properties?.put("paymentProType", payment.provider?.paymentProType ?: "")
                properties?.put("paymentProId", payment.provider?.paymentProId ?: "")
                properties?.put("chargeAmount", payment.chargeAmount)
                properties?.put("initiatedBy", payment.initiatedBy ?: "consumer")
                properties?.put("isFailed", "False")
                throwable?.let {
                    properties?.put("error", it.localizedMessage)
                    properties?.put("isFailed", "True")
                }
                properties?.put("paymentReason", payment.paymentReason?.value ?: "")
                // This fixed value is what separates pay-for-all events from the "HA_PAY" ones in
                // the other overload.
                properties?.put("serviceType", "PAY_FOR_ALL")
                // service is read without a null check here, unlike in the PaymentStatus overload;
                // only its text fields fall back to "".
                properties?.put("serviceDescription", payment.service.description ?: "")
                properties?.put("serviceSpCompanyName", payment.service.spCompanyName ?: "")
                properties?.put("serviceMessage", payment.service.message ?: "")
            }
        }
    }
}
