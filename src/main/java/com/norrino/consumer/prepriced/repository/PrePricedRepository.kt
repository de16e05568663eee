/*
 * Wraps the pre-priced pricing, order, payment and service-request webservice calls as RxJava
 * Singles, and fetches task aggregate ratings through the injected combined-match webservice. Each
 * authenticated call reads the cached auth entity from AuthenticationRepository and passes its
 * entityId and entityHash to the request. When no entity is cached, the call returns Single.error
 * with HttpUnauthorizedException instead of calling a webservice. Except for the rating lookup,
 * each call builds a fresh webservice from the application context through a factory. No state is
 * held beyond that context and the injected collaborators.
 */
package com.norrino.consumer.prepriced.repository

import android.app.Application
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.consumer.webservice.prepriced.PrePricedWebservice
import com.norrino.consumer.webservice.prepriced.model.CreatePaymentDto
import com.norrino.consumer.webservice.prepriced.model.PaymentMethodDto
import com.norrino.consumer.webservice.prepriced.model.PaymentResponseDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedSimplePricingDto
import com.norrino.consumer.webservice.servicerequest.ServiceRequestWebservice
import com.norrino.webservice.exception.HttpUnauthorizedException
import io.reactivex.Single
import javax.inject.Inject

class PrePricedRepository @Inject constructor(
    application: Application,
    val authenticationRepository: AuthenticationRepository,
    val combinedMatchWebservice: CombinedMatchWebservice
) {

    /**
     * The application-wide context is handed to the webservice factories on every call.
     */
    private val context = application.applicationContext

    /**
     * Load the current pricing for this SR in this area
     */
    fun getPricing(srOid: Long): Single<PrePricedSimplePricingDto> {
        // Read on each call, so a login or logout between calls is picked up without rebuilding
        // the repository.
        val authEntity = authenticationRepository.cachedAuthEntity
        return if (authEntity != null) {
            return PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .getCombinedResultsPricing(srOid, authEntity.entityId, authEntity.entityHash)
        } else {
            // The failure is delivered inside the Single rather than thrown, so subscribers
            // receive it through their error path.
            Single.error(HttpUnauthorizedException("Not logged in"))
        }
    }

    /**
     * Load the aggregate rating for this task
     */
    fun getAggregateRating(taskId: Long): Single<TaskAggregateRatingDto> {
        // Unlike the other methods, this sends no credentials and has no early unauthorized error.
        return combinedMatchWebservice.getAggregateRatingForTask(taskId)
    }

    fun getOrder(srOid: Long): Single<PrePricedOrderDto> {
        val authEntity = authenticationRepository.cachedAuthEntity
        return if (authEntity != null) {
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .getOrder(srOid, authEntity.entityId, authEntity.entityHash)
        } else {
            Single.error(HttpUnauthorizedException("Must be logged in"))
        }
    }



    /**
     * Sends the whole order DTO through the webservice's createOrder call and emits the order the
     * server returns.
     */
    fun updateOrder(orderDto: PrePricedOrderDto): Single<PrePricedOrderDto> {
        val authEntity = authenticationRepository.cachedAuthEntity
        return if (authEntity != null) {
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .createOrder(orderDto, authEntity.entityId, authEntity.entityHash)
        } else {
            Single.error(HttpUnauthorizedException("Must be logged in"))
        }
    }

    /**
     * The payment body is built before the login check, so it is created even when the result is
     * the unauthorized error.
     */
    fun submitPayment(totalProPayout: Int, srOid: Long, totalCost: Int, chargedAmount: Int, cardToken: String) : Single<PaymentResponseDto> {
        // Only the card token is set here; the other fields take their declared defaults.
        val paymentmethod = PaymentMethodDto(cardToken = cardToken)
        // Arguments are positional: chargedAmount, the payment method, srOid, totalCost and
        // totalProPayout fill fixed slots and the rest are null, so reordering the constructor's
        // parameters would silently shift these values.
        val paymentdto = CreatePaymentDto(
            28222076,
            chargedAmount,
            null,
            paymentmethod,
            null,
            null,
            srOid,
            null,
            totalCost,
            totalProPayout,
            null)
        val authEntity = authenticationRepository.cachedAuthEntity
        return if (authEntity != null) {
            // The fourth argument keeps its default value
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .createPayment(authEntity.entityId, authEntity.entityId, authEntity.entityHash, paymentDto = paymentdto)
        } else {
            Single.error(HttpUnauthorizedException("Must be logged in"))
        }
    }

/**
 * Fetches the full ServiceRequest through its own webservice factory, with the same
 * cached-credential check as the pre-priced calls.
 */
fun getServiceRequest (srOid: Long): Single<ServiceRequest> {
    val authEntity = authenticationRepository.cachedAuthEntity
    return if (authEntity != null) {
        ServiceRequestWebservice.Factory.createWebservice(context)
            .getServiceRequest(srOid, authEntity.entityId, authEntity.entityHash)
    } else {
        Single.error(HttpUnauthorizedException("Must be logged in"))
    }
}

}
