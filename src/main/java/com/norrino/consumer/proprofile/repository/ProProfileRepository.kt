/*
 * Wraps three webservices with the user's cached credentials. Each method reads the cached auth
 * entity and sends its entityId and entityHash with the request. The two Rx methods return an
 * error Single holding HttpUnauthorizedException when no entity is cached, and then make no
 * network call. The suspend method returns null in that case instead. No state is kept beyond the
 * injected dependencies.
 */
package com.norrino.consumer.proprofile.repository

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.combinedmatch.model.OlRequestQuoteRequest
import com.norrino.consumer.webservice.instantbooking.EngagementStatusBody
import com.norrino.consumer.webservice.instantbooking.EngagementStatusResponse
import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice
import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice
import com.norrino.webservice.exception.HttpUnauthorizedException
import io.reactivex.Single
import javax.inject.Inject

class ProProfileRepository @Inject constructor(
        val authenticationRepository: AuthenticationRepository,
        private val opportunityLeadWebservice: OpportunityLeadWebservice,
        private val instantBookingWebservice: InstantBookingRxWebservice,
        private val serviceProviderWebService: ServiceProviderWebservice) {

    /**
     * The cached entity is read once, when this method runs, not when the Single is subscribed to.
     * A login that happens after this call is therefore not seen by the returned Single.
     */
    fun requestQuoteForIb(srOid: Long, spId: Long) : Single<Unit> {
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return authEntity?.let {
            opportunityLeadWebservice.requestOlQuote(srOid,spId, it.entityId, it.entityHash, OlRequestQuoteRequest(false))
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))
    }

    /**
     * The enum is sent as its id inside EngagementStatusBody. The webservice's Single is returned
     * directly, so request errors reach the subscriber.
     */
    fun updateIbProEngagementStatus(srOid: Long, spId: Long, engagementType: OBMatchEngagementType) : Single<EngagementStatusResponse>{
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return authEntity?.let {
            instantBookingWebservice.updateEngagementStatus(srOid,spId, it.entityId, it.entityHash, EngagementStatusBody(engagementType.id))
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))
    }

    /**
     * A null result means either that no auth entity is cached or that the call failed, and
     * callers cannot tell the two apart. zipCode may be null and is passed through as given.
     */
    suspend fun getAngieProfileDetails(spId: Long, zipCode: String?, taskOid: Long): ExternalProProfile.ExternalProPublicProfileDto? {
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return authEntity?.let {
            // A failed call yields null
            runApiCall {
                serviceProviderWebService.getAngieProfileInfoV2(spId, zipCode, taskOid, it.entityId, it.entityHash)
            }.getOrNull()
        }
    }
}
