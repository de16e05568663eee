/*
 * Holds the state of one pay-a-pro flow and turns it into the bodies sent to the payments service.
 * Amounts arrive as cents, are kept as BigDecimal dollars, and are rounded back to whole cents
 * when a PaymentStatus or PayProV3RequestDTO is built. Most derived values fall back in a fixed
 * order across the pro's requested payment, the pay-for-all info and the service request, though
 * the order differs from value to value. Header state goes out through LiveData, so setHeaderState
 * must be called on the main thread.
 */
package com.norrino.consumer.payapro.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.membership.SubscriptionMembershipDto
import com.norrino.consumer.payapro.model.HeaderState
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.webservice.Consumer
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.payapro.webservice.PaymentMethodV3DTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.payapro.webservice.Project
import com.norrino.consumer.payapro.webservice.Provider
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The pay-a-pro state PayAProNavigationActivity builds from its intent: who is paid, for which
 * request, how the payment started, and the amounts and choices the screens fill in. Amounts are
 * held in dollars; the cents views round to whole cents.
 */
class PayAProNavigationViewModelImpl(
    override val serviceRequest: ServiceRequest?,
    override val pro: ServiceProviderResultInterface,
    override val payType: PayType,
    override val proRequestedPayment: PaymentStatus?,
    override val payForAllPaymentInfo: PaymentInfoDTO?,
    override val authenticationRepository: AuthenticationRepository,
    override var isFromDeepLink: Boolean,
    amountInCents: Int?,
    override var usingDiscounts: Boolean,
) : PayAProNavigationViewModel() {

    override var subscriptionMembershipDto: SubscriptionMembershipDto = SubscriptionMembershipDto()
    override var stripeToken: String = ""
    override var paymentMethod: PaymentMethod = PaymentMethod.CREDIT_CARD
    override var coupon: String? = null
    /**
     * The pro's requested payment wins over the pay-for-all info, and NONE is used when neither
     * carries a reason; the property stays writable so a screen can replace it.
     */
    override var paymentReason: PaymentReason =
        proRequestedPayment?.paymentReason ?: payForAllPaymentInfo?.paymentReason ?: PaymentReason.NONE
    /**
     * Starts empty; readers use its amountToBeCharged only when it is above zero.
     */
    override var paymentQuoteDTO: PaymentQuoteDTO = PaymentQuoteDTO()
    override var isUsingMemberDiscounts: Boolean = false

    /** A requested amount is fixed by the pro (or the pay-for-all request); otherwise the consumer types one. */
    override val requestedAmount: String? = amountInCents?.let { dollars(it).toPlainString() }
    /**
     * Starts from the intent's amount, e.g. 12345 cents becomes 123.45, and is zero when no amount
     * came.
     */
    override var proIsPaidAmount: BigDecimal = amountInCents?.let { dollars(it) } ?: BigDecimal.ZERO
    /** Until a quote sets it, the consumer is charged what the pro is paid (or what a pay-for-all request asks). */
    private var quotedChargedAmount: BigDecimal? = null
    /**
     * Read order: a value stored through the setter, then the pay-for-all charge amount converted
     * from cents, then proIsPaidAmount. Until something is stored it therefore follows later
     * changes to proIsPaidAmount; once stored it no longer does, and the non-null type means the
     * setter can't clear it.
     */
    override var consumerChargedAmount: BigDecimal
        get() = quotedChargedAmount ?: payForAllPaymentInfo?.let { dollars(it.chargeAmount) } ?: proIsPaidAmount
        set(value) {
            quotedChargedAmount = value
        }

    /**
     * Rounds half up to whole cents, e.g. 10.005 dollars gives 1001.
     */
    override val proIsPaidAmountInCents: Int
        get() = cents(proIsPaidAmount)
    override val consumerChargedAmountInCents: Int
        get() = cents(consumerChargedAmount)

    override val message: String? = proRequestedPayment?.message ?: payForAllPaymentInfo?.service?.message
    /**
     * Looks at the pay-for-all service first, which is the reverse of the order message uses, and
     * ends with the request's task name or an empty string.
     */
    override val taskDescription: String =
        payForAllPaymentInfo?.service?.description ?: proRequestedPayment?.service?.description
            ?: serviceRequest?.taskName.orEmpty()

    /** Pay-for-all requests are priced by the pro; the app's credits and member discounts apply to the others. */
    override val payTypeEligibleForDiscounts: Boolean
        get() = payType != PayType.PayForAll

    /**
     * A positive quote amount (cents) beats consumerChargedAmount, e.g. a quote of 5099 shows
     * "$50.99".
     */
    override val formattedConsumerChargedAmount: String
        get() = format(paymentQuoteDTO.amountToBeCharged.takeIf { it > 0 }?.let { dollars(it) } ?: consumerChargedAmount)
    override val formattedProIsPaidAmount: String
        get() = format(proIsPaidAmount)

    private val _headerState = MutableLiveData<HeaderState>()
    override val headerState: LiveData<HeaderState> = _headerState

    override fun setHeaderState(headerState: HeaderState) {
        _headerState.value = headerState
    }

    /**
     * A null or zero id never matches. Otherwise the result is true only when the id equals the
     * cached signed-in entity's id, and it is false when no entity is cached.
     */
    override fun isAuthedUser(entityId: Long?): Boolean =
        entityId != null && entityId != 0L && authenticationRepository.cachedAuthEntity?.entityId == entityId

    /**
     * amount is the pro payout in cents, and chargeAmount is a positive quote amount or else
     * consumerChargedAmountInCents. paymentId is 0 when there is no pro request.
     */
    override fun getPaymentStatus(
        entityId: Long,
        paymentReason: PaymentReason,
        paymentQuote: PaymentQuoteDTO,
        providerType: String,
        paymentUUID: String?
    ): PaymentStatus = PaymentStatus(
        srOid = srOid,
        amount = proIsPaidAmountInCents,
        consumerEntityId = entityId,
        message = message,
        initiatedBy = proRequestedPayment?.initiatedBy ?: payForAllPaymentInfo?.initiatedBy,
        paymentId = proRequestedPayment?.paymentId ?: 0,
        provider = PaymentStatusProvider(proId = pro.id, paymentProType = providerType, proName = pro.companyName),
        paymentUuid = paymentUUID,
        service = proRequestedPayment?.service,
        paymentReason = paymentReason,
        chargeAmount = paymentQuote.amountToBeCharged.takeIf { it > 0 } ?: consumerChargedAmountInCents,
    )

    /**
     * The token goes into exactly one field, checkoutToken for AFFIRM and cardToken for every
     * other method. Card details come from lastUsedCard and are null without it.
     */
    override fun getPayProRequestDTO(
        entityId: Long,
        paymentToken: String?,
        lastUsedCard: PaymentMethodResponseDTO?,
        paymentMethod: PaymentMethod,
        paymentReason: PaymentReason,
        paymentQuote: PaymentQuoteDTO?,
        providerType: String?,
        coupon: String?,
        paymentUUID: String?
    ): PayProV3RequestDTO {
        // A quote (discounts, coupon) sets what the consumer is charged; without one it is the
        // amount the pro is paid.
        val chargedAmount = paymentQuote?.amountToBeCharged?.takeIf { it > 0 } ?: consumerChargedAmountInCents
        val method = PaymentMethodV3DTO(
            cardToken = paymentToken.takeIf { paymentMethod != PaymentMethod.AFFIRM },
            expMonth = lastUsedCard?.expMonth,
            expYear = lastUsedCard?.expYear,
            handyAccountId = lastUsedCard?.handyAccountId,
            lastFourDigits = lastUsedCard?.lastFourDigits,
            paymentIssuer = lastUsedCard?.paymentIssuer,
            checkoutToken = paymentToken.takeIf { paymentMethod == PaymentMethod.AFFIRM },
            paymentMethod = paymentMethod
        )
        // The same chargedAmount fills both the top level and the project's totalCost. paymentUuid
        // prefers the argument, then the pro request, then the pay-for-all info.
        return PayProV3RequestDTO(
            chargedAmount = chargedAmount,
            paymentUuid = paymentUUID ?: proRequestedPayment?.paymentUuid ?: payForAllPaymentInfo?.paymentUuid,
            type = payForAllPaymentInfo?.service?.type ?: proRequestedPayment?.service?.type ?: HA_PAY,
            consumer = Consumer(entityId, method),
            provider = Provider(pro.id, providerType),
            project = Project(srOid, chargedAmount, proIsPaidAmountInCents),
            paymentReason = paymentReason,
            coupon = coupon
        )
    }

    /**
     * Takes the first id present among the service request, the pro request and the pay-for-all
     * service, and 0 when none has one.
     */
    private val srOid: Long
        get() = serviceRequest?.id ?: proRequestedPayment?.srOid ?: payForAllPaymentInfo?.service?.srOid ?: 0

    private companion object {
        const val HA_PAY = "HA_PAY"

        /**
         * Exact, with no rounding: 250 cents becomes 2.50.
         */
        fun dollars(cents: Int): BigDecimal = BigDecimal(cents).movePointLeft(2)

        /**
         * toInt keeps only the low 32 bits of a value beyond Int range.
         */
        fun cents(dollars: BigDecimal): Int = dollars.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()

        /**
         * Always two decimals: 2.5 shows "$2.50" and 2.505 shows "$2.51".
         */
        fun format(dollars: BigDecimal): String = "$" + dollars.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
