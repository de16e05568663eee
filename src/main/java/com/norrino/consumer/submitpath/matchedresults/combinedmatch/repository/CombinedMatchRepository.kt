/*
 * Gives the consumer app's matched-results screens one place to fetch pros, decisions, ratings and
 * pricing for a service request, and to post leads, events and status changes. Calls on the
 * injected combined-match webservice need no credentials. The pre-priced, pros, opportunity-lead
 * and instant-booking calls first read the cached auth entity and pass its id and hash. When no
 * auth entity is cached, those calls return a failing Single with HttpUnauthorizedException and
 * make no request. Older methods return RxJava Singles, while the V2 and flow variants go through
 * runApiCall and coroutine flows, and each handles failure differently.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchDecision
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse
import com.norrino.consumer.webservice.combinedmatch.model.CreateCMEventLogRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import com.norrino.consumer.webservice.combinedmatch.model.OlRequestQuoteRequest
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.consumer.webservice.combinedmatch.model.UpdateCombinedMatchDecisionsRequest
import com.norrino.consumer.webservice.instantbooking.EngagementStatusBody
import com.norrino.consumer.webservice.instantbooking.EngagementStatusResponse
import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice
import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice
import com.norrino.consumer.webservice.prepriced.PrePricedWebservice
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedSimplePricingDto
import com.norrino.consumer.webservice.pros.ProsWebservice
import com.norrino.consumer.webservice.pros.TinderListProsResponseDto
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.webservice.exception.HttpUnauthorizedException
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The context is only used to build a new webservice for each authenticated call. Nothing is
 * cached between calls, so the methods are independent and need no call order.
 */
class CombinedMatchRepository @Inject constructor(
    val context: Context,
    val authenticationRepository: AuthenticationRepository,
    val combinedMatchWebservice: CombinedMatchWebservice
) {
    /**
     * Returns the webservice Single directly, so errors reach the subscriber unchanged and the
     * request runs only on subscription.
     */
    fun getProsForSR(srOid: Long, matchExperienceTypeIds: List<Int>): Single<CombinedMatchProResponse> =
        combinedMatchWebservice.getPros(
            srOid,
            matchExperienceTypeIds,
            isTestUser = true,
            floorSample = false,
            strictFloor = true,
        )

    /**
     * The emitted value is the Result itself, so a failed call reaches the collector as a failure
     * Result rather than as an exception. The flow is cold, so each collection makes a new
     * request.
     */
    suspend fun getProsBasic(srOid: Long, matchExperienceTypeIds: List<Int>) = flow {
        val result = runApiCall {
            combinedMatchWebservice.getProsBasic(
                srOid,
                matchExperienceTypeIds,
                isTestUser = true,
                floorSample = false,
                strictFloor = true,
            )
        }

        emit(result)
    }

    /**
     * Collectors receive either the response or null. Any exception thrown upstream of the catch
     * is logged, and the flow then ends with no emission, so a collector may see nothing at all.
     */
    suspend fun getProsForSRV2(srOid: Long, matchExperienceTypeIds: List<Int>): Flow<CombinedMatchProResponse?> =
        flow {
            val result = runApiCall {
                combinedMatchWebservice.getProsV2(
                    srOid,
                    matchExperienceTypeIds,
                    isTestUser = true,
                    floorSample = false,
                    strictFloor = true,
                )
            }

            // A failed call emits null
            emit(result.getOrNull())
        }
        .catch { Timber.e(it) }

    /**
     * Marks every given experience as presented by sending one decision per id, each with srOid
     * and three true flags. For srOid 5 and ids [3, 7], the request carries two decisions, one for
     * 3 and one for 7. An empty list still sends a request, with no decisions.
     */
    fun updatePresentedExperiences(srOid: Long, experienceIds: List<Int>): Single<Unit> {
        val dtos = experienceIds.map { id ->
            CombinedMatchDecision(srOid, true, true, true, id)
        }
        val request = UpdateCombinedMatchDecisionsRequest(srOid, dtos)

        return combinedMatchWebservice.updateDecisionsForSR(srOid, request)
    }

    fun getDecisions(srOid: Long): Single<GetCombinedMatchDecisionsResponse> =
        combinedMatchWebservice.getDecisionsForSR(srOid)

    /**
     * A failed call is replaced by a response with an empty list and null, so collectors cannot
     * tell a failure from an empty result. Exceptions thrown upstream of the catch are logged and
     * end the flow without a value.
     */
    suspend fun getDecisionsV2(srOid: Long) = flow {
        val result = runApiCall { combinedMatchWebservice.getDecisionsForSRV2(srOid) }
        emit(result.getOrElse { GetCombinedMatchDecisionsResponse(emptyList(), null) })
    }
        .catch { Timber.e(it) }

    fun getCCAcceptGoalForSR(srOid: Long) = combinedMatchWebservice.getCCAcceptGoalForSR(srOid)

    /**
     * contactPlacementType and experienceTypeId default to null and go unchanged into the request.
     */
    fun createLead(
        srOid: Long,
        spId: Long,
        contactPlacementType: String? = null,
        experienceTypeId: Int? = null
    ): Single<CreateLeadResponse> {
        val request =
            CreateLeadRequest(srOid, spId, contactPlacementType, experienceTypeId)
        return combinedMatchWebservice.createLead(request)
    }

    data class LeadCreationInfo(
        val spid: Long,
        val contactPlacementType: String?,
        val experienceTypeId: Int?
    )

    /**
     * Reads the cached auth entity once. With none, it returns an error Single and builds no
     * requests. Otherwise it maps each LeadCreationInfo to a CreateLeadRequest in the same order
     * and sends them all in one call.
     */
    fun createMultipleLeads(
        srOid: Long,
        leadInfo: List<LeadCreationInfo>
    ): Single<List<CreateLeadResponse>> =
        authenticationRepository.cachedAuthEntity?.let { auth ->
            val request = leadInfo.map {
                CreateLeadRequest(
                    srOid,
                    it.spid,
                    it.contactPlacementType,
                    it.experienceTypeId
                )
            }
            combinedMatchWebservice.createMultipleLeads(auth.entityId, auth.entityHash, request)
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    fun getProject(srOid: Long) =
        combinedMatchWebservice.getProject(
            srOid,
            isTestUser = true,
        )

    fun getOLStatuses(srOid: Long) =
        combinedMatchWebservice.getOppLeadStatuses(srOid)

    /**
     * This is the Single form: the event id comes from the CombinedMatchEvents value, and the
     * request runs only when subscribed.
     */
    fun createCombinedMatchEvent(
        srOid: Long,
        event: CombinedMatchEvents,
        matchingExperienceId: Int,
    ): Single<Unit> {
        val request = CreateCMEventLogRequest(event.eventId, matchingExperienceId, srOid)

        return combinedMatchWebservice.combinedMatchEventLog(srOid, request)
    }

    /**
     * This cold flow runs the log call on each collection and emits Unit only after the call
     * returns. There is no catch here, so any exception the call throws goes straight to the
     * collector.
     */
    fun createCombinedMatchEventAsFlow(
        srOid: Long,
        event: CombinedMatchEvents,
        matchingExperienceId: Int,
    ): Flow<Unit> = flow {
        val request = CreateCMEventLogRequest(event.eventId, matchingExperienceId, srOid)
        combinedMatchWebservice.combinedMatchEventLogSuspend(srOid, request)
        emit(Unit)
    }

    fun getAggregateRating(taskId: Long): Single<TaskAggregateRatingDto> =
        combinedMatchWebservice.getAggregateRatingForTask(taskId)

    /**
     * Returns the runApiCall Result directly. The dto inside may be null even on success, and
     * getHandyCombinedMatchCompositeRating turns that case into Fail.
     */
    suspend fun getAggregateRatingV2(taskId: Long): Result<TaskAggregateRatingDto?> =
        runApiCall { combinedMatchWebservice.getAggregateRatingForTaskV2(taskId) }

    fun getAggregateRatingFlow(taskId: Long) = apiFlow { combinedMatchWebservice.getAggregateRatingForTaskV2(taskId) }

    /**
     * The service-direct (Handy) rating shown for a request: its task's aggregate rating. Fail when the call fails
     * or the task has no rating.
     */
    suspend fun getHandyCombinedMatchCompositeRating(serviceRequest: ServiceRequest, username: String): StatusResource<TaskAggregateRatingDto> =
        getAggregateRatingV2(serviceRequest.taskOId).fold(
            { rating -> rating?.let { Success(it) } ?: Fail(NoSuchElementException("no aggregate rating for task ${serviceRequest.taskOId}")) },
            { Fail(it) }
        )

    /**
     * Needs a cached auth entity. The order is built from the given srOid and taskId plus fixed
     * remaining fields, then sent through a pre-priced webservice created for this call.
     */
    fun createPrePricedOrder(srOid: Long, taskId: Long): Single<PrePricedOrderDto> =
        authenticationRepository.cachedAuthEntity?.let { auth ->
            val order = PrePricedOrderDto(
                null,
                srOid = srOid,
                taskOid = taskId,
                null,
                1,
                1,
                originApplicationId = 110
            )
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .createOrder(order, auth.entityId, auth.entityHash)
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    /**
     * Uses the same auth gate as createPrePricedOrder and fetches the pricing for srOid through a
     * newly created pre-priced webservice.
     */
    fun getPrePricedPricing(srOid: Long): Single<PrePricedSimplePricingDto> =
        authenticationRepository.cachedAuthEntity?.let { auth ->
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .getCombinedResultsPricing(srOid, auth.entityId, auth.entityHash)
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    /**
     * Builds a new factory and an authenticated pros webservice on every call, then requests the
     * list for srOid.
     */
    fun getTinderListPros(srOid: Long): Single<TinderListProsResponseDto> =
        authenticationRepository.cachedAuthEntity?.let { auth ->
            ConsumerWebserviceFactory<ProsWebservice>()
                .createRetrofit2AuthWebservice(
                    context,
                    ProsWebservice::class.java
                )
                .getTinderList(srOid, auth.entityId, auth.entityHash)

        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    /**
     * Sends the quote request for one pro (spId) on srOid, with a body whose flag is false. With
     * no cached auth, the Single fails and nothing is sent.
     */
    fun requestIbOlQuote(srOid: Long, spId: Long): Single<Unit> =
        authenticationRepository.cachedAuthEntity?.let {
            OpportunityLeadWebservice.Factory.createWebservice(context)
                .requestOlQuote(srOid, spId, it.entityId, it.entityHash, OlRequestQuoteRequest(false))
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    /**
     * Triggers notifications for srOid alone, with no pro id, under the same auth gate.
     */
    fun shotgunOlNotifications(srOid: Long): Single<Unit> =
        authenticationRepository.cachedAuthEntity?.let {
            OpportunityLeadWebservice.Factory.createWebservice(context)
                .shotgunNotifications(srOid, it.entityId, it.entityHash)
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))

    /**
     * Sends only the engagement type's id in the body, so the server receives the numeric id, not
     * the enum value.
     */
    fun updateIbEngagementStatus(
        srOid: Long,
        spId: Long,
        engagementStatus: OBMatchEngagementType
    ): Single<EngagementStatusResponse> =
        authenticationRepository.cachedAuthEntity?.let {
            InstantBookingRxWebservice.Factory.createWebservice(context)
                .updateEngagementStatus(
                    srOid,
                    spId,
                    it.entityId,
                    it.entityHash,
                    EngagementStatusBody(engagementStatus.id)
                )
        } ?: Single.error(HttpUnauthorizedException("Must be logged in"))
}
