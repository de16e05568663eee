/*
 * Declares the blocking operations that fetch service requests, their matches and their matching
 * status from the server or the local database. Each method returns its result directly rather
 * than as a stream, so ServiceRequestResultsManagerImpl wraps every call it makes in a deferred
 * source that runs on a background scheduler.
 */
package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.MatchingComplete
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.consumer.entity.ServiceRequestMatches

interface ServiceRequestResultsLogic {

    fun getServiceRequestsFromServer(forceLoad: Boolean): ServiceRequestList
    fun getAllServiceRequestsFromDb(): List<ServiceRequest>
    fun getServiceRequestAndMatchesForProject(project: NewProject): ServiceRequest
    fun getServiceRequestFromServer(serviceRequestOid: Long): ServiceRequest
    /**
     * isMatchingComplete may be null, and the manager always passes null for it.
     */
    fun loadServiceRequestMatchesFromServer(
        serviceRequest: ServiceRequest,
        forceLoad: Boolean,
        isMatchingComplete: MatchingComplete?
    ): ServiceRequestMatches

    /**
     * Unlike the server-only fetches above, which have non-null return types, this one may return
     * null. Callers must handle a missing request.
     */
    fun getServiceRequestFromDbOrServer(
        serviceRequestOid: Long,
        loadPros: Boolean,
        reassessCcDecision: Boolean
    ): ServiceRequest?

    fun checkMatchingComplete(
        authEntity: AuthenticationEntity,
        serviceRequest: ServiceRequest,
        blockUntilTrue: Boolean,
        maxLoops: Int
    ): MatchingComplete

    /**
     * Callers must handle both a null result and an empty list.
     */
    fun getOpenServiceRequestsFromDb(): List<ServiceRequest>?

    fun getServiceRequestAndMatchesFromServer(serviceRequestOid: Long, reassessCcDecision: Boolean): ServiceRequest?

    companion object {
        // String keys whose values equal their own names.
        const val CURRENT_PROJECTS = "CURRENT_PROJECTS"
        const val COMPLETED_PROJECTS = "COMPLETED_PROJECTS"
    }
}
