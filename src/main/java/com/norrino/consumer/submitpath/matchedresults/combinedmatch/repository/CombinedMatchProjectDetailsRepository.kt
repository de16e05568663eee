/*
 * Maps project pro data from the web service into local models and gives callers single-shot
 * results and observable flows of the pros matched to a service request. toProjectPro turns a pro
 * record into a CombinedMatchProjectPro and derives two statuses from the opportunity-lead flags.
 * refreshProsForSr first emits the cached pros for a request, then runs the remote refresh inside
 * the same flow, and sends any failure to handleRefreshProsError. observePros streams the stored
 * pros from the DAO. The other methods each wrap one call in runApiCall and return a Result, and
 * some of them switch to the IO dispatcher first.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.combinedmatch.model.CreateCMEventLogRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsProDto
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsResultsResponse
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

private const val CAROUSEL_AFFIRM_NONMEMBER_CARD = 0
private const val CAROUSEL_AFFIRM_MEMBER_CARD = 1
private const val CAROUSEL_REFERRAL_CARD = 2
private const val CAROUSEL_HG_CARD = 3

/**
 * Missing DTO fields fall back to neutral values: spId and review count become 0, name becomes "",
 * and matchExperienceTypeId becomes 0. A rating that is absent or not numeric becomes 0f. srOid
 * and the three eligibility flags come from the caller because the DTO does not supply them.
 */
fun MyProjectsProDto.toProjectPro(
    isPotLead: Boolean = false,
    olStatuses: List<OppLeadStatusDto> = listOf(),
    eligibleForMessaging: Boolean,
    eligibleForPayments: Boolean,
    hasRequestedPayment: Boolean,
    srOid: Long
): CombinedMatchProjectPro {
    return CombinedMatchProjectPro(
        spId ?: 0,
        srOid,
        name ?: "",
        rating?.toFloatOrNull() ?: 0f,
        numberOfReviews ?: 0,
        phoneNumber,
        isCorporateAccount ?: false,
        when {
            // The branches are checked in order, so the consumer's action outranks the pro's
            // status. For example, a potential OL pro with hasConsumerTakenAction == true gets
            // CONS_OPT_IN even when olStatuses holds code 7 for that pro. A pro whose experience
            // type is not OL always gets a null olStatus.
            isPotLead
                    && isOL()
                    && hasConsumerTakenAction == true -> CombinedMatchOlStatus.CONS_OPT_IN
            isPotLead
                    && isOL()
                    && olStatuses.isSpOptedIn(
                spId = spId
            ) -> CombinedMatchOlStatus.PRO_OPT_IN
            // A pro that is not a potential lead but is OL counts as opted in on both sides,
            // whatever olStatuses contains.
            !isPotLead
                    && isOL() -> CombinedMatchOlStatus.DOUBLE_OPT_IN
            isPotLead
                    && isOL()
                    && olStatuses.isSpPresented(
                spId = spId
            ) -> CombinedMatchOlStatus.PRESENTED_NO_OPT_IN
            isPotLead
                    && isOL() -> CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN
            else -> null
        },
        matchExperienceTypeId ?: 0,
        appointment?.startTime,
        eligibleForMessaging,
        eligibleForPayments,
        hasRequestedPayment,
        when {
            // Any pro that is not a potential lead gets LEAD_CREATED, whatever its experience
            // type. A potential lead gets AWAITING_RESPONSE only when it is OL and the consumer
            // has acted. Every other case can still be requested.
            !isPotLead -> ProRequestStatus.LEAD_CREATED
            isPotLead
                    && isOL()
                    && hasConsumerTakenAction == true -> ProRequestStatus.AWAITING_RESPONSE
            else -> ProRequestStatus.CAN_REQUEST
        }
    )
}

fun MyProjectsProDto.isOL() =
    matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id

// Status code 7 marks a pro who has opted in
fun List<OppLeadStatusDto>.isSpOptedIn(
    spId: Long?
) = firstOrNull { it.spId == spId }
    ?.let { it.oppLeadStatusCode == 7 }
    ?: false

// Status code 20 marks a pro who has been presented
fun List<OppLeadStatusDto>.isSpPresented(
    spId: Long?
) = firstOrNull { it.spId == spId }
    ?.let { it.oppLeadStatusCode == 20 }
    ?: false

@Suppress("EXPERIMENTAL_API_USAGE")
class CombinedMatchProjectDetailsRepository @Inject constructor(
    internal val combinedMatchWebservice: CombinedMatchWebservice,
    private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    internal val payProRepository: PayProRepository,
    private val dispatcherProvider: DispatcherProvider,
    internal val resourceProvider: ResourceProvider,
    internal val referralRepository: ReferralRepository,
    internal val combinedMatchProjectDetailsDao: CombinedMatchProjectDetailsDao
) {

    /**
     * flowOn moves the DAO's upstream emissions onto the IO dispatcher. Collectors still receive
     * values in their own context.
     */
    fun observePros(srOid: Long): Flow<List<CombinedMatchProjectPro>> {
        return combinedMatchProjectDetailsDao.observeProjectProsForServiceRequest(srOid).flowOn(dispatcherProvider.io)
    }


    suspend fun refreshProsForSr(srOid: Long): Flow<StatusResource<LoadProsResult>> {
        // Let's do two things:
        return flow {
            // 1. If we have local data... Emit it so the flow starts immediately.
            combinedMatchProjectDetailsDao.getProjectProsForServiceRequest(srOid).run {
                // A non-empty cache is emitted as Loading with an empty payment-status list,
                // because payment data is not cached here. An empty cache emits Loading with no
                // data, so the first emission always arrives before the remote call.
                if (isNotEmpty()) emit(Loading(LoadProsResult(emptyList(), this)))
                else emit(Loading())
            }
            // 2. Go get the remote data and update the local DB with it.
            coroutineScope { refreshProsForSr(this@CombinedMatchProjectDetailsRepository, srOid, this@flow) }
        }.catch {
            // Any exception from the cache read or the remote refresh ends up here. It is handed
            // to handleRefreshProsError together with the flow's collector.
            handleRefreshProsError(it)
        }
    }

    /**
     * Like getProject, getOLStatuses and createLead, this call does not switch dispatchers. The Rx
     * call is awaited on the caller's context.
     */
    suspend fun getRemainingAccepts(srOid: Long): Result<Int> = runApiCall {
        combinedMatchWebservice.getCCAcceptGoalForSR(srOid).await()
    }

    suspend fun createLead(
        srOid: Long,
        spId: Long,
        contactPlacementType: String? = null,
        experienceTypeId: Int? = null
        ): Result<CreateLeadResponse> = runApiCall {
        createLeadRequest(srOid, spId, contactPlacementType, experienceTypeId)
    }

    /**
     * @param srOid The service request id of the project
     * @return The project details for [srOid].
     */
    suspend fun getProject(srOid: Long): Result<MyProjectsResultsResponse> = runApiCall {
        combinedMatchWebservice.getProject(srOid, true).await()
    }

    suspend fun getOLStatuses(srOid: Long): Result<List<OppLeadStatusDto>> = runApiCall {
        combinedMatchWebservice.getOppLeadStatuses(srOid).await()
    }

    /**
     * The three carousel flags are passed straight to carouselItemListRequest. Any exception
     * inside it becomes a failed Result.
     */
    suspend fun getCarouselItemList(
        includeHg: Boolean,
        includeReferrals: Boolean,
        isMember: Boolean
    ): Result<List<CarouselItem>> = withContext(dispatcherProvider.io) {
        runApiCall {
            carouselItemListRequest(includeHg, includeReferrals, isMember)
        }
    }

    /**
     * Ids are turned into strings to match the map's keys. A failed eligibility lookup gives the
     * same empty map as a lookup with no data, so callers cannot tell the two cases apart.
     */
    suspend fun getMessagingEligibility(spIds: List<Long>): Map<String, Boolean> = withContext(dispatcherProvider.io) {
        // The returned map is keyed by the pro id as a string
        // data < String | Boolean >
        // error <empty map>
        proMessagingEligibilityRepository
            .getBatchProEligibility(spIds.map { it.toString() })
            .getOrNull()
            ?: emptyMap()
    }

    suspend fun getPaymentRequests(): Result<List<PaymentStatus>> =
        withContext(dispatcherProvider.io) {
            runApiCall {
                fetchPaymentRequests()
            }
        }

    suspend fun getPayAProEligibility(spIds: List<Long>): Result<ProEligibilityResponseDTO> =
        withContext(dispatcherProvider.io) {
            runApiCall {
                fetchPayAProEligibility(spIds)
            }
        }

    suspend fun createCombinedMatchEvent(
        srOid: Long,
        event: CombinedMatchEvents,
        matchingExperienceId: Int
    ): Result<Unit> {
        // The request carries srOid in its body, and srOid is also passed as a separate argument
        // to the call.
        val request = CreateCMEventLogRequest(event.eventId, matchingExperienceId, srOid)
        return runApiCall {
            combinedMatchWebservice.combinedMatchEventLog(srOid, request).await()
        }
    }
}
