/*
 * Wraps ServiceRequestSubmitLogic calls in RxJava sources that run on Schedulers.io(), with each
 * call deferred until subscription. The Flow variant of the match-type update bypasses the logic
 * layer and calls the webservice directly. The two update paths can therefore differ in any
 * processing the logic layer adds.
 */
package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ServiceRequestSubmitManagerImpl(
    private val serviceRequestSubmitLogic: ServiceRequestSubmitLogic,
    private val webService: ServiceRequestSubmitWebservice
) :
    ServiceRequestSubmitManager {

    override fun submitMarketMatchServiceRequest(
        project: NewProject, affiliateCode: String?, entryPointId: String?, isBookNowPath: Boolean,
        questionsAnswersText: String?, prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): Single<ServiceRequest> {

        // ?.first keeps only the ServiceRequest and drops the appointment. If the logic returns a
        // null pair, the callable yields null, which RxJava 2 reports as an error on the Single.
        return Single.fromCallable<ServiceRequest> {
            serviceRequestSubmitLogic.submitMarketMatchServiceRequest(
                project, affiliateCode, entryPointId,
                isBookNowPath, questionsAnswersText, prefilledQuestionsAnswers
            )?.first
        }
            .subscribeOn(Schedulers.io())

    }

    override fun createShellSR(
        project: NewProject?,
        stateCode: String?,
        entryPointId: String?
    ): Observable<CreatePotentialSrResponse> {

        // createShellSR may return null, and that reaches the subscriber as an error rather than
        // an emission.
        return Observable.fromCallable<CreatePotentialSrResponse> {
            serviceRequestSubmitLogic.createShellSR(
                project,
                stateCode,
                entryPointId
            )
        }
            .subscribeOn(Schedulers.io())

    }

    override fun updateMatchType(srOid: Long, matchTypeDto: MatchTypeDto?): Observable<MatchTypeDto?> {
        // The Kotlin type allows a null MatchTypeDto, but RxJava 2 fromCallable rejects a null
        // result. A null from the logic therefore surfaces as onError.
        return Observable.fromCallable {
            serviceRequestSubmitLogic.updateMatchType(srOid, matchTypeDto)
        }
            .subscribeOn(Schedulers.io())
    }

    override suspend fun updateMatchTypeFlow(srOid: Long, matchTypeDto: MatchTypeDto?): Flow<MatchTypeDto?> {
        // The flow is cold and sets no dispatcher, so the webservice call runs in the collector's
        // context each time the flow is collected.
        return  flow {
           emit( webService.updateMatchTypeNew(srOid, matchTypeDto))
        }
   }
}
