/*
 * Declares the data contract for paying a pro: consumer checks, service requests, quotes, payment
 * methods, charges, payment history and declines. Members mix RxJava Single and Completable with
 * coroutine Flow, StateFlow and suspend functions, so callers must use the matching style for each
 * one. The only exposed shared state is paymentStatusFlow.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.decline_payment.DeclinePaymentReason
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.view.PayAProNavigationViewModel
import com.norrino.consumer.payapro.webservice.ChargeResponseDTO
import com.norrino.consumer.payapro.webservice.ChargeV3IDResponse
import com.norrino.consumer.payapro.webservice.ChargeV3ResponseDTO
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.payapro.webservice.ProviderEnabledResponse
import com.norrino.consumer.utility.StatusResource

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PayProRepository {
    fun consumerExists(): Single<ConsumerExistsResponseDTO>
    fun consumerExistsFlow(): Flow<StatusResource<ConsumerExistsResponseDTO>>
    fun getServiceRequest(): Single<ServiceRequest>
    fun getServiceRequestServiceGuaranteeEligibility(srOid: Long): Single<ServiceGuaranteeEligibilityDTO>
    fun getPaymentRequestsForPro(spId: Long): Single<List<PaymentStatus>>
    fun getPaymentRequestForSrFlow(srOid: Long): Flow<List<PaymentInfoDTO>>
    suspend fun getPaymentRequestForSR(srOid: Long): List<PaymentInfoDTO>
    /**
     * As a StateFlow it holds a current list, so a new collector receives the latest payment
     * statuses as soon as it starts collecting.
     */
    val paymentStatusFlow: StateFlow<List<PaymentStatus>>
    /**
     * Called with no arguments, this passes pageNum 0 and pageSize 100.
     */
    fun getPaymentsHistory(pageNum: Int = 0, pageSize: Int = 100): Single<List<PaymentStatus>>
    /**
     * Parameter order here is pageSize then pageNum, the reverse of getPaymentsHistory, so
     * positional calls must follow it; the defaults are 20 and 0.
     */
    fun getPaymentsWithPagination(status : String , pageSize: Int = 20, pageNum: Int = 0): Single<List<PaymentStatus>>
    /**
     * srOid, coupon and projectType may be null; coupon and projectType default to null so callers
     * can leave them out.
     */
    fun getQuote(amount: Int, srOid: Long?, coupon: String? = null, projectType : String?= null): Single<PaymentQuoteDTO>
    fun getPaymentInfo(paymentUUID: String): Single<PaymentInfoDTO>
    fun getConsumerPaymentMethods(): Single<List<PaymentMethodResponseDTO>>
    fun getConsumerPaymentMethodsFlow(): Flow<StatusResource<List<PaymentMethodResponseDTO>>>
    fun requestPaymentId(): Single<ChargeV3IDResponse>
    fun associateCard(cardToken: String): Completable
    fun savePaymentMethod(stripeToken: String): Completable
    fun sendPayForAllPaymentToPro(
        vm: PayAProNavigationViewModel,
        requestDTO: PayProV3RequestDTO
    ): Single<ChargeV3ResponseDTO>
    /**
     * The payment amount and the charged amount are passed separately, so the total charged can
     * differ from the payment amount.
     */
    fun sendPaymentToPro(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        paymentAmountInCents: Int,
        chargedAmountInCents: Int,
        paymentToken: String,
    ): Single<ChargeResponseDTO>

    /**
     * Takes the same inputs as sendPaymentToPro, except that a stored payment method replaces the
     * payment token.
     */
    fun sendPaymentToProViaExistingCard(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        paymentAmountInCents: Int,
        chargedAmountInCents: Int,
        lastUsedCard: PaymentMethodResponseDTO,
    ): Single<ChargeResponseDTO>

    fun getAllPaymentRequests(): Single<List<PaymentStatus>>
    fun fetchAllPaymentRequests(): Flow<StatusResource<List<PaymentStatus>>>
    fun refreshAllPaymentRequests(): Flow<StatusResource<List<PaymentStatus>>>
    fun associatePayment(payment: PaymentInfoDTO): Completable
    fun isProviderEnabled(hASpIds: String, aLSpIds: String): Single<List<ProviderEnabledResponse>>
    fun getProEligibility(proIds: List<Long>): Single<ProEligibilityResponseDTO>

    fun declinePayment(paymentUuid: String, reason: DeclinePaymentReason) : Completable
    fun setProEligibility(spId: String): Completable
    /**
     * Returns a Single carrying the receipt response, unlike declinePayment and setProEligibility,
     * which return Completable.
     */
    fun sendEmailReceipt(paymentUUUID: String): Single<EmailReceiptResponse>
    fun createUser(): Completable
    /**
     * Suspends and takes a mutable ArrayList rather than a List, so callers must build one.
     */
    suspend fun insertAllLocalPayments(payments: ArrayList<PaymentStatus>)
}
