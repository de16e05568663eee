/*
 * Declares the operations behind submitting a service request. These cover market-match
 * submissions, rebookings with a preferred pro, shell potential requests, match-type updates and
 * success-event logging. Several methods declare IOException and InterruptedException through
 * @Throws, so Java callers must catch them. The submit methods return a Pair that holds the
 * request together with an optional booked appointment.
 */
package com.norrino.consumer.servicerequest.manager

import androidx.core.util.Pair
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.bestmatch.model.MatchingSourceAndVersionResponseDTO
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponse
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestAppointment
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseConsumer
import java.io.IOException

interface ServiceRequestSubmitLogic {

    /**
     * The caller supplies the app's own matching source id and version alongside the project.
     */
    fun getMatchingSourceAndVersionForProject(
        project: NewProject,
        appMatchingSourceId: Int,
        appMatchingSourceVersion: Int
    ): MatchingSourceAndVersionResponseDTO

    /**
     * Both arguments are nullable, so the method must tolerate a missing consumer response or
     * project.
     */
    fun updateConsumerInfoAndAuthentication(responseConsumer: CreatePotentialSrResponseConsumer?, project: NewProject?)

    /**
     * Both the Pair and its appointment half are nullable. Callers that need the ServiceRequest
     * must check for a null pair first.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun submitMarketMatchServiceRequest(
        project: NewProject, affiliateCode: String?, entryPointId: String?, isBookNowPath: Boolean,
        questionsAnswersText: String?, prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): Pair<ServiceRequest, CreatePotentialSrResponseAppointment?>?

    /**
     * A rebooking: a market-match request that prefers the pro with spId and books the
     * appointment's time with that pro. The appointment half is null when no time was booked.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun submitRebookingServiceRequest(
        project: NewProject, spId: Long, appointment: CreatePotentialSrRequestAppointment
    ): Pair<ServiceRequest, CreatePotentialSrResponseAppointment?>

    /**
     * Declares only InterruptedException and may return null. Callers must handle both a thrown
     * interrupt and an absent response.
     */
    @Throws(InterruptedException::class)
    fun createShellSR(newProject: NewProject?, stateCode: String?, entryPointId: String?): CreatePotentialSrResponse?

    fun updateMatchType(srOid: Long, matchTypeDto: MatchTypeDto?): MatchTypeDto?

    fun logSubmitSuccessEvent(serviceRequest: ServiceRequest?, project: NewProject?)

    /**
     * This overload takes an explicit event name and entry point id; the two-argument form above
     * does not.
     */
    fun logSubmitSuccessEvent(
        serviceRequest: ServiceRequest?,
        eventName: String?,
        epid: String?,
        project: NewProject?
    )
}
