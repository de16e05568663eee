/*
 * Fetches the tinder list of pros for a service request, creates leads with one or several pros,
 * and reloads a service request from the server. Pro fetching and multi-lead creation first read
 * the cached auth entity and pass its entityId and entityHash to the webservice. Without a cached
 * entity they throw HttpUnauthorizedException before any network call. Rx results are awaited, so
 * callers must run these from a coroutine and receive failures as thrown exceptions.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.pros.ProsWebservice
import com.norrino.webservice.exception.HttpUnauthorizedException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class TinderListRepository @Inject constructor(
    private val prosWebservice: ProsWebservice,
    private val combinedMatchWebservice: CombinedMatchWebservice,
    private val authenticationRepository: AuthenticationRepository,
    private val serviceRequestResultsLogic: ServiceRequestResultsLogic
) {

    /**
     * Each DTO in the response's olPros becomes a TinderListPro through toTlPro, in server order;
     * an empty olPros gives an empty list.
     */
    suspend fun getTinderListPros(srOid: Long): List<TinderListPro> {
        val authEntity = authenticationRepository.cachedAuthEntity
            ?: throw HttpUnauthorizedException("Must be logged in")

        return prosWebservice.getTinderList(
            srOid,
            authEntity.entityId,
            authEntity.entityHash
        ).await().olPros.map { it.toTlPro() }
    }

    /**
     * Sends a single request without the auth entity, unlike createLeads, and returns the awaited
     * response.
     */
    suspend fun createLead(srOid: Long, spId: Long): CreateLeadResponse {
        val request = CreateLeadRequest(srOid, spId)

        return combinedMatchWebservice.createLead(request).await()
    }

    /**
     * Creates leads with multiple pros
     *
     * @param srOid ID of the ServiceRequest
     * @param spIds IDs of the pros
     */
    suspend fun createLeads(srOid: Long, spIds: List<Long>): List<CreateLeadResponse> {
        val authEntity = authenticationRepository.cachedAuthEntity
            ?: throw HttpUnauthorizedException("Must be logged in")

        // Builds one request per pro id, all sharing srOid; a duplicate id is sent twice, and an
        // empty spIds sends an empty batch.
        val requests = spIds.map { spId ->
            CreateLeadRequest(srOid, spId)
        }

        return combinedMatchWebservice.createMultipleLeads(
            authEntity.entityId,
            authEntity.entityHash,
            requests
        ).await()
    }

    suspend fun getServiceRequest(srOid: Long): ServiceRequest? {
        // Making SR calls on Dispatchers.IO
        return withContext(Dispatchers.IO) {
            // The second argument is always false here, and a null result is passed back to the
            // caller unchanged.
            serviceRequestResultsLogic.getServiceRequestAndMatchesFromServer(
                srOid,
                false
            )
        }
    }
}
