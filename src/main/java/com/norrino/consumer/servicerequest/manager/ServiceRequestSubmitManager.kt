/*
 * Presents service-request submission as asynchronous sources, using RxJava types for submitting,
 * shell creation and match-type updates, plus one coroutine Flow variant.
 */
package com.norrino.consumer.servicerequest.manager

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponse
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ServiceRequestSubmitManager {

    /**
     * The result is a Single of the ServiceRequest alone. The appointment that the logic layer
     * also returns is not exposed here.
     */
    fun submitMarketMatchServiceRequest(
        project: NewProject, affiliateCode: String?, entryPointId: String?, isBookNowPath: Boolean,
        questionsAnswersText: String?, prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): Single<ServiceRequest>

    fun createShellSR(project: NewProject?, stateCode: String?, entryPointId: String?): Observable<CreatePotentialSrResponse>

    fun updateMatchType(srOid: Long, matchTypeDto: MatchTypeDto?): Observable<MatchTypeDto?>

    /**
     * This method both suspends and returns a Flow. The work only runs when the returned Flow is
     * collected.
     */
    suspend fun updateMatchTypeFlow(srOid: Long, matchTypeDto: MatchTypeDto?): Flow<MatchTypeDto?>
}
