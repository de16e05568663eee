/*
 * Sends a phone-estimate quote request for one service request to one provider through the instant
 * booking web service, then records the result in the local database. The user must be logged in,
 * because the cached auth entity supplies the id and hash for the call. The method blocks and
 * declares Exception, so RequestQuoteManager runs it on a scheduler.
 */
package com.norrino.consumer.requestquote.manager

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.OBActivityType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.instantbooking.InstantBookingWebservice
import com.norrino.consumer.webservice.servicerequest.ConsumerServiceRequestWebservice
import com.norrino.entities.instantbooking.RequestIBQuote
import com.norrino.entities.instantbooking.RequestIBResponse
import com.norrino.webservice.NetworkCall

class RequestQuoteLogic(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository
) {
    private val ibWebService: InstantBookingWebservice =
        InstantBookingWebservice.Util.createWebservice(context)

    private val mmrWebService: ConsumerServiceRequestWebservice =
        ConsumerServiceRequestWebservice.Util.createWebservice(context)

    @Throws(Exception::class)
    fun requestQuoteForIb(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider
    ): RequestIBResponse {
        val requestIbQuote = RequestIBQuote(serviceRequest.id, OBActivityType.PHONE_ESTIMATE.id)
        // This check comes before any network work, so a logged-out user gets an Exception and
        // nothing is sent or saved.
        val auth = authenticationRepository.cachedAuthEntity ?: throw Exception("Not logged in")

        val response = NetworkCall.Util.performNetworkCall {
            ibWebService.requestQuoteForIb(
                serviceProvider.id,
                auth.entityId,
                auth.entityHash,
                requestIbQuote
            )
        }

        // These writes run only after performNetworkCall returns; if it throws, neither the
        // service request nor the provider is saved. The flag marks the request's pros as needing
        // a sync.
        serviceRequest.isNeedToSyncPros = true
        ManagerFactory.getInstance().db.serviceRequestDao().save(serviceRequest)

        // apply sets isContacted on the passed provider object itself, so the caller's instance
        // changes too, and then that object is written to the database.
        ManagerFactory.getInstance().db.serviceProviderDao()
            .update(serviceProvider.apply { isContacted = true })
        return response
    }
}
