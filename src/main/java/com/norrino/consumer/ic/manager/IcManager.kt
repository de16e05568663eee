/*
 * Runs each blocking IcLogic call lazily, so the work starts only when a caller subscribes or
 * collects. The Rx methods shift that work onto the injected scheduler through subscribeOn. Each
 * source emits exactly one result, and any exception thrown by IcLogic arrives as an error signal.
 */
package com.norrino.consumer.ic.manager

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.NextDecisionDTO
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionResponse
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult
import com.norrino.library.session.SessionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IcManager(private val icLogic: IcLogic, private val scheduler: Scheduler) {
    fun startIc(
        srOid: Long,
        body: StartInstantConnectBody
    ): Observable<InstantConnectStartResult> {
        // The session ID is written into the caller's body right away, when startIc is called, not
        // when the Observable is subscribed. Later subscriptions reuse that ID.
        body.sessionID = SessionManager.instance.sessionId
        // fromCallable re-runs icLogic.startIc on every subscription, so subscribing twice
        // triggers two start calls.
        return Observable.fromCallable {
            icLogic.startIc(srOid, body)
        }.subscribeOn(scheduler)
    }

    fun getIcStatus(srOid: Long): Observable<InstantConnectGetStatusResult> {
        return Observable.fromCallable {
            icLogic.getIcStatus(srOid)
        }.subscribeOn(scheduler)
    }

    fun getNextDecision(
        serviceRequest: ServiceRequest?,
        chosenDecisions: List<Int>?
    ): Observable<NextDecisionDTO> {
        return Observable.fromCallable {
            icLogic.getNextDecision(serviceRequest, chosenDecisions)
        }.subscribeOn(scheduler)
    }

    /**
     * Returned as a Single because exactly one response or error is produced.
     */
    fun switchSRDecision(dto: PotentialSRSelectDecisionDTO?): Single<PotentialSRSelectDecisionResponse> {
        return Single.fromCallable {
            icLogic.switchSRDecision(dto)
        }.subscribeOn(scheduler)
    }

    /**
     * The flow is cold. No flowOn is applied, so icLogic runs in the collector's coroutine
     * context, not on scheduler.
     */
    suspend fun getNextDecisionFlow(serviceRequest: ServiceRequest?, chosenDecisions: MutableList<Int>?): Flow<NextDecisionDTO> = flow {
        val nextDecision: NextDecisionDTO = icLogic.getNextDecision(serviceRequest, chosenDecisions)
        emit(nextDecision)
    }
}
