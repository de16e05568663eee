/*
 * Adapts the blocking ServiceRequestResultsLogic to the asynchronous ServiceRequestResultsManager.
 * Each Rx method defers its logic call with fromCallable, so nothing runs until a subscriber
 * arrives. subscribeOn then moves that work onto the injected scheduler. An exception thrown by
 * the logic reaches the subscriber as onError, not as a crash. The Flow methods hand the same
 * blocking calls to apiFlow instead.
 */
package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.consumer.entity.ServiceRequestMatches
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.apiFlow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * The scheduler is injected so callers choose the thread. Only the Rx methods use it.
 */
class ServiceRequestResultsManagerImpl(
    private val serviceRequestResultsLogic: ServiceRequestResultsLogic,
    private val subscribeOnScheduler: Scheduler
) : ServiceRequestResultsManager {

    override fun getServiceRequestsFromServer(forceLoad: Boolean): Single<ServiceRequestList> {

        // The callable runs once per subscription, so two subscribers trigger two server loads.
        return Single.fromCallable { serviceRequestResultsLogic.getServiceRequestsFromServer(forceLoad) }
            .subscribeOn(subscribeOnScheduler)

    }

    /**
     * The injected scheduler is not applied here. The block goes to apiFlow unchanged.
     */
    override fun getServiceRequestsFromServerFlow(forceLoad: Boolean): Flow<StatusResource<ServiceRequestList>> =
        apiFlow {
            serviceRequestResultsLogic.getServiceRequestsFromServer(forceLoad)
        }

    override fun getAllServiceRequestsFromDb(): Single<List<ServiceRequest>> {

        return Single.fromCallable { serviceRequestResultsLogic.getAllServiceRequestsFromDb() }
            .subscribeOn(subscribeOnScheduler)

    }

    override fun getServiceRequestFromServer(serviceRequestOid: Long): Observable<ServiceRequest> {

        // Emits exactly one item and then completes, or emits an error if the logic throws.
        return Observable.fromCallable { serviceRequestResultsLogic.getServiceRequestFromServer(serviceRequestOid) }
            .subscribeOn(subscribeOnScheduler)

    }

    override fun getServiceRequestFromServerFlow(serviceRequestOid: Long): Flow<StatusResource<ServiceRequest>> = apiFlow {
        serviceRequestResultsLogic.getServiceRequestFromServer(serviceRequestOid)
    }

    override fun loadServiceRequestMatchesFromServer(
        serviceRequest: ServiceRequest,
        forceLoad: Boolean
    ): Observable<ServiceRequestMatches> {

        // Passing null means this path never supplies a known matching status to the logic.
        return Observable.fromCallable {
            serviceRequestResultsLogic.loadServiceRequestMatchesFromServer(
                serviceRequest,
                forceLoad,
                null
            )
        }.subscribeOn(subscribeOnScheduler)

    }

    override fun getServiceRequestAndMatchesFromServer(
        serviceRequestOid: Long,
        reassessCcDecision: Boolean
    ): Observable<ServiceRequest> {

        // The logic returns ServiceRequest?, but an RxJava 2 fromCallable may not emit null. A
        // null result therefore reaches the subscriber as an error instead of an item.
        return Observable.fromCallable<ServiceRequest> {
            serviceRequestResultsLogic.getServiceRequestAndMatchesFromServer(
                serviceRequestOid,
                reassessCcDecision
            )
        }
            .subscribeOn(subscribeOnScheduler)

    }

}
