/*
 * Fetches invoice quotes, membership quotes and inbox leads, and assigns experiment groups,
 * through an authenticated mobile webservice. Every call first reads the cached authentication
 * entity and passes its entityId and entityHash to a Retrofit webservice built from the factory
 * with the stored context. Older calls return RxJava Observables that wrap
 * NetworkCall.Util.performNetworkCall in fromCallable, so nothing runs until subscription. Newer
 * calls use coroutines: a Flow that emits Loading, Success or Fail, and suspend functions that run
 * on the io dispatcher and return Result. Both invoice calls build their request body with
 * createInvoiceRequestDto, which formats the start time with getStartsAtValue.
 */
package com.norrino.consumer.webservice.bff

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.payapro.model.MembershipQuoteRequest
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.webservice.NetworkCall
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * The io dispatcher from dispatcherProvider runs the suspend calls, and DefaultDispatcherProvider
 * is used when no provider is injected.
 */
class MobileBFFRepositoryImpl @Inject constructor(
    private val context: Context,
    private val authRepo: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val mobileBFFWebserviceFactory: MobileBFFWebservice.Factory,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : MobileBFFRepository {

    override fun getInvoice(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?
    ): Observable<GetInvoiceResponseDTO> = Observable.fromCallable {
        // A missing cached login throws inside the block given to performNetworkCall, so no
        // request is built or sent.
        NetworkCall.Util.performNetworkCall {
            val authEntity: AuthenticationEntity =
                authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")

            // With no cached consumer the username is null and is sent as a null cognitoUsername.
            val consumerUsername = consumerManager.getCachedConsumer()?.username

            val getInvoiceDto = GetInvoiceDto(
                createInvoiceRequestDto(
                    taskInterview = taskInterview,
                    serviceRequest = serviceRequest,
                    userSelectedDate = userSelectedDate,
                    extras = extras,
                    totalDurationMinutes = totalDurationMinutes,
                    templateId = templateId,
                    couponCode = couponCode
                ),
                cognitoUsername = consumerUsername
            )
            mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context).postGetInvoice(
                getInvoiceDto,
                authEntity.entityId,
                authEntity.entityHash
            )
        }
    }

    /**
     * Collectors see Loading first because onStart emits before the upstream block runs, then
     * exactly one Success or Fail.
     */
    override fun getInvoiceFlow(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?
    ): Flow<StatusResource<GetInvoiceResponseDTO>> =
        flow {
            val authEntity = authRepo.getCachedAuthEntity()
            // A missing login is reported as a Fail value instead of a thrown exception, and
            // return@flow ends the flow before any request is made.
            if (authEntity == null) {
                emit(Fail<GetInvoiceResponseDTO>(error = Exception(NOT_LOGGED_IN)))
                return@flow
            }

            val cachedConsumer = consumerManager.getCachedConsumer()

            val getInvoiceInfoFromInterview = createInvoiceRequestDto(
                taskInterview = taskInterview,
                serviceRequest = serviceRequest,
                userSelectedDate = userSelectedDate,
                extras = extras,
                totalDurationMinutes = totalDurationMinutes,
                templateId = templateId,
                couponCode = couponCode
            )

            val getInvoiceParams =
                GetInvoiceDto(getInvoiceInfoFromInterview, cognitoUsername = cachedConsumer?.username)

            // No flowOn is applied, so this request runs in the collector's coroutine context.
            val getInvoiceResponseDTO: GetInvoiceResponseDTO =
                mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context)
                    .postGetInvoiceNew(getInvoiceParams, authEntity.entityId, authEntity.entityHash)
            emit(Success(getInvoiceResponseDTO))
        }.catch { e ->
            emit(Fail<GetInvoiceResponseDTO>(error = e))
        }.onStart {
            emit(Loading())
        }

    /**
     * Wraps baseAmount alone in a MembershipQuoteRequest; unlike the invoice calls, this endpoint
     * takes the credentials before the body.
     */
    override fun postMembershipQuote(baseAmount: Int): Observable<MembershipQuoteResponse> =
        Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity: AuthenticationEntity =
                    authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                val membershipQuoteRequest = MembershipQuoteRequest(
                    baseAmount
                )
                mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context)
                    .postMembershipQuote(
                        authEntity.entityId, authEntity.entityHash, membershipQuoteRequest
                    )
            }
        }

    @Deprecated(
        message = "Deprecated in favor of Coroutines",
        ReplaceWith("MobileBFFRepository.getAllLeadsForCustomer")
    )
    /**
     * Always asks for the first page of 25 leads, so leads beyond that page are not returned.
     */
    override fun legacyGetAllLeadsForCustomer(
        checkMessagingEligibility: Boolean
    ): Observable<List<InboxComposeDTO>> =
        Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity: AuthenticationEntity =
                    authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context)
                    .getAllLeadsForConsumer(
                        authEntity.entityId,
                        authEntity.entityHash,
                        INBOX_STARTING_PAGE_NUMBER,
                        INBOX_PAGE_SIZE,
                        checkMessagingEligibility
                    )
            } ?: listOf()
        }

    /**
     * Same request as legacyGetAllLeadsForCustomer, but runCatching turns any thrown exception,
     * including a missing login, into Result.failure instead of an Observable error.
     */
    override suspend fun getAllLeadsForCustomer(
        checkMessagingEligibility: Boolean
    ): Result<List<InboxComposeDTO>> =
        withContext(dispatcherProvider.io) {
            runCatching {
                NetworkCall.Util.performNetworkCall {
                    val authEntity: AuthenticationEntity =
                        authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                    mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context)
                        .getAllLeadsForConsumer(
                            authEntity.entityId,
                            authEntity.entityHash,
                            INBOX_STARTING_PAGE_NUMBER,
                            INBOX_PAGE_SIZE,
                            checkMessagingEligibility
                        )
                } ?: listOf()
            }
        }

    /**
     * The Retrofit Call is executed synchronously on the io dispatcher, and only the HTTP status
     * is used: 204 gives true and 404 gives false, while a thrown exception gives Result.failure.
     */
    override suspend fun assignExperimentGroup(experimentName: String): Result<Boolean> =
        withContext(dispatcherProvider.io) {
            runCatching {
                NetworkCall.Util.performNetworkCall {
                    val authEntity = authRepo.getCachedAuthEntity() ?: throw Exception(NOT_LOGGED_IN)
                    mobileBFFWebserviceFactory
                        .createRetrofit2AuthWebservice(context)
                        .assignExperimentGroup(
                            experimentName,
                            authEntity.entityId,
                            authEntity.entityHash
                        ).execute().code() in 200..299
                }
            }
        }

    /**
     * Returns null when no date was chosen, so startsAt is then sent as null.
     */
    private fun getStartsAtValue(userSelectedDate: Date?, serviceRequest: ServiceRequest) =
        userSelectedDate?.let {
            // Minute precision in the service request's own time zone, with Locale.US keeping the
            // digits ASCII; an instant at 15:30 UTC formatted for a zone at UTC-5 reads as 10:30.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            dateFormat.timeZone = serviceRequest.getTimeZoneInstance().toTimeZone()
            dateFormat.format(userSelectedDate)
        }

    /**
     * Shared by getInvoice and getInvoiceFlow, so a change here alters both request bodies.
     */
    internal fun createInvoiceRequestDto(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>? = null,
        totalDurationMinutes: Int? = null,
        templateId: Int?,
        couponCode: String?
    ): HandyInvoiceRequestDto {
         return HandyInvoiceRequestDto(
                zipCode = serviceRequest.conZip,
                taskOid = serviceRequest.taskOId,
                frequency = taskInterview.frequencyAnswer,
                startsAt = getStartsAtValue(userSelectedDate, serviceRequest),
                couponCode = couponCode,
                // falls back to the duration answered in the interview
                durationMinutes = totalDurationMinutes ?: taskInterview.getDurationAnswerMinutes(),
                questionsAndAnswers = taskInterview.toQuestionAnswerDto(),
                templateId = templateId,
                extras = (extras ?: ArrayList<ExtrasDto>()) as MutableList
            )
    }

    companion object {
        /**
         * Shared by both leads calls, so changing these values changes the legacy and coroutine
         * results alike.
         */
        const val INBOX_STARTING_PAGE_NUMBER = 1L
        const val INBOX_PAGE_SIZE = 25L
        /**
         * Used as the failure message by getInvoiceFlow and assignExperimentGroup; the other calls
         * throw the same text written inline.
         */
        const val NOT_LOGGED_IN = "not logged in"
    }
}
