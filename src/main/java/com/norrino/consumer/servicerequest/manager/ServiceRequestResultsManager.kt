/*
 * Presents the read side of service requests as asynchronous sources in two styles. RxJava Single
 * and Observable deliver the bare entity, while coroutine Flow wraps it in StatusResource.
 */
package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.consumer.entity.ServiceRequestMatches
import com.norrino.consumer.utility.StatusResource
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ServiceRequestResultsManager {

    fun getServiceRequestsFromServer(forceLoad: Boolean): Single<ServiceRequestList>
    fun getAllServiceRequestsFromDb(): Single<List<ServiceRequest>>
    fun getServiceRequestFromServer(serviceRequestOid: Long): Observable<ServiceRequest>
    /**
     * This takes no matching-status argument, unlike its logic counterpart; the implementation
     * fills that argument with null.
     */
    fun loadServiceRequestMatchesFromServer(
        serviceRequest: ServiceRequest,
        forceLoad: Boolean
    ): Observable<ServiceRequestMatches>

    fun getServiceRequestAndMatchesFromServer(
        serviceRequestOid: Long,
        reassessCcDecision: Boolean
    ): Observable<ServiceRequest>

    /**
     * This and the Flow method below emit StatusResource values instead of the bare entity, so
     * collectors get the result wrapped together with its status.
     */
    fun getServiceRequestFromServerFlow(serviceRequestOid: Long): Flow<StatusResource<ServiceRequest>>

    fun getServiceRequestsFromServerFlow(forceLoad: Boolean): Flow<StatusResource<ServiceRequestList>>
}
