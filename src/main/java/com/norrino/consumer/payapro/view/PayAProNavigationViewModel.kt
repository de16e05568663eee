/*
 * Declares the shared state and operations that the pay-a-pro screens read and write as a payment
 * is built up: the payer, the pro, the pay type, the reason, the method, the coupon, the amounts
 * and the header. The class is abstract with no bodies, so every value and calculation comes from
 * a subclass. Mutable members such as paymentReason and paymentMethod are filled in as the user
 * moves through the flow. Read-only members are values a subclass supplies. Header changes go in
 * through setHeaderState and come out as the headerState LiveData.
 */
package com.norrino.consumer.payapro.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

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
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus

import java.math.BigDecimal

abstract class PayAProNavigationViewModel : ViewModel() {
    abstract var subscriptionMembershipDto: SubscriptionMembershipDto
    abstract var stripeToken: String
    abstract val serviceRequest: ServiceRequest?
    abstract var paymentMethod: PaymentMethod
    abstract var coupon: String?
    abstract var paymentReason: PaymentReason
    abstract val pro: ServiceProviderResultInterface
    abstract val payType: PayType
    abstract val proRequestedPayment: PaymentStatus?
    abstract var proIsPaidAmount: BigDecimal
    abstract val message: String?
    abstract val taskDescription: String
    abstract val payForAllPaymentInfo: PaymentInfoDTO?
    abstract var paymentQuoteDTO: PaymentQuoteDTO
    /**
     * Mutable charge in currency units. A separate read-only Int cents value sits beside it, so
     * any code that changes this must keep both views of the charge in step.
     */
    abstract var consumerChargedAmount: BigDecimal
    abstract val consumerChargedAmountInCents: Int
    abstract val proIsPaidAmountInCents: Int
    abstract var usingDiscounts: Boolean
    abstract val requestedAmount: String?
    abstract val headerState: LiveData<HeaderState>
    /**
     * Set from outside the class to mark a flow opened from a deep link.
     */
    abstract var isFromDeepLink: Boolean
    abstract val authenticationRepository: AuthenticationRepository
    /**
     * The user's discount choice is mutable. Whether the current pay type allows discounts at all
     * is a separate read-only flag.
     */
    abstract var isUsingMemberDiscounts: Boolean
    abstract val payTypeEligibleForDiscounts: Boolean

    abstract fun getPaymentStatus(entityId: Long,paymentReason: PaymentReason, paymentQuote: PaymentQuoteDTO, providerType: String, paymentUUID: String?): PaymentStatus

    abstract fun isAuthedUser(entityId: Long?): Boolean


    abstract val formattedConsumerChargedAmount: String

    abstract val formattedProIsPaidAmount: String

    /**
     * Builds the request body for a pay-pro call. The token, last used card, quote and payment
     * UUID default to null, so callers pass only what the chosen payment method has. The provider
     * type and coupon are nullable but must be passed.
     */
    abstract fun getPayProRequestDTO(entityId: Long, paymentToken: String? = null, lastUsedCard: PaymentMethodResponseDTO? = null, paymentMethod: PaymentMethod, paymentReason: PaymentReason, paymentQuote: PaymentQuoteDTO? = null, providerType: String?, coupon: String?, paymentUUID: String? = null): PayProV3RequestDTO

    /**
     * The only declared way to change the header. headerState is exposed as read-only LiveData, so
     * screens push a new HeaderState here rather than writing it.
     */
    abstract fun setHeaderState(headerState: HeaderState)
}
