/*
 * Carries out the consumer's booking operations as network calls: rescheduling, cancelling,
 * unassigning or rating a pro, survey answers and photos, payment transactions, invoice quotes and
 * booking creation. Most operations come in an RxJava form, where Single.fromCallable wraps a
 * blocking NetworkCall.Util.performNetworkCall so nothing runs until subscription, and many also
 * come in a Flow or suspend form that calls the injected web service directly. Most calls read the
 * cached authentication entity and send its id and hash. A missing login surfaces differently per
 * form: an Rx error on subscription, an exception thrown at call time, a Fail emission or a
 * Result.failure. The invoice methods all build their request bodies through
 * createInvoiceRequestDto or createDynamicInvoiceRequestDto, choosing the dynamic-interview path
 * when its answers and payload are present.
 */
package com.norrino.consumer.handy.model

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewUtil
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.Decoding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyRequestDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.DynamicInterviewQuestionsAndAnswers
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.FpBundleCreateBookingsRequestDto
import com.norrino.consumer.fixedpricepath.model.FpBundleCreateBookingsResponseDto
import com.norrino.consumer.fixedpricepath.model.GetDynamicInvoiceDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBooking
import com.norrino.consumer.fixedpricepath.model.HandyBookingDynamic
import com.norrino.consumer.fixedpricepath.model.HandyCreateBookingRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyCreateDynamicBookingRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyDynamicInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethod
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethodDynamic
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.bff.BffWebService
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.NetworkCall

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds no mutable state of its own. Every call reads the login afresh from
 * authenticationRepository, so a login or logout between calls takes effect on the next call
 * without any reset.
 */
class HandyBookingRepositoryImpl(
    val context: Context,
    val schedulerProvider: SchedulerProvider,
    val authenticationRepository: AuthenticationRepository,
    val handyBookingWebService: HandyBookingWebService,
    val bffWebService: BffWebService,
    val tracker: RescheduleTracker,
    val consumerManager: ConsumerManager,
    val dispatcherProvider: DispatcherProvider,
    val decoding: Decoding
) : HandyBookingsRepository {

    /**
     * The getter reads the cache on every access, so two uses inside one expression mean two
     * lookups. A null cache throws at the moment of access, which is call time for
     * updateBookingResponsesAsFlow and subscription time for getPreRescheduleInfo.
     */
    val authEntity: AuthenticationEntity
        get() {
            return authenticationRepository.getCachedAuthEntity()
                ?: throw Exception("not logged in")
        }

    /**
     * Fetches the data needed before a reschedule as a deferred Single, so the login check and the
     * request happen only when it is subscribed.
     */
    override fun getPreRescheduleInfo(
        srOid: Long,
        externalId: String
    ): Single<HandyRescheduleInfoDTO> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                // Builds a web service from the context for this call instead of using the
                // injected handyBookingWebService.
                HandyBookingWebService.Util.createWebservice(context)
                    .preRescheduleBooking(
                        srOid,
                        externalId,
                        authEntity.entityId,
                        authEntity.entityHash
                    )
            }
        }
    }

    /**
     * Any failed login check throws here, synchronously, before a Flow is returned, so a caller's
     * catch operator on the flow will not see it.
     */
    override fun getPreRescheduleInfoAsFlow(srOid: Long, externalId: String): Flow<HandyRescheduleInfoDTO> {
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        return handyBookingWebService.preRescheduleBookingFlow(
            srOid,
            externalId,
            authEntity.entityId,
            authEntity.entityHash
        )
    }

    /**
     * Formats the new time in the booking's own time zone, with seconds, then posts it for the
     * already assigned pro.
     */
    override fun rescheduleTimeWithProAsFlow(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        newAppointmentTime: Date
    ) : Flow<Response<ResponseBody>> {
        // The pattern is fixed to Locale.US so digits and separators do not change with the device
        // language.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // With a booking zone four hours behind UTC, an instant at 18:00 UTC is sent as 14:00:00
        // on that zone's calendar day.
        simpleDateFormat.timeZone =
            handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZoneInstance().toTimeZone()
        val newRequestTime = simpleDateFormat.format(newAppointmentTime)
        val rescheduleRequestWithProDto = RescheduleRequestWithProDto(newRequestTime)

        // A null externalBookingId throws a NullPointerException here, when the method is called
        // rather than when the flow is collected.
        val externalBookingId = handyBookingDetailsViewObject.externalBookingId!!
        // The tracker runs once for each emitted response and reports isSuccessful, which is false
        // for non-2xx codes. A thrown network error skips the tracking entirely.
        return handyBookingWebService.rescheduleBookingWithProAsFlow(
            bookingId = externalBookingId,
            request = rescheduleRequestWithProDto
        ).onEach { responseBodyResponse ->
            tracker.trackIfRescheduleWithProSuccessOrFailure(
                success = responseBodyResponse.isSuccessful,
                details = handyBookingDetailsViewObject.handyBookingDetails
            )
        }
    }

    /**
     * Reschedules with any available pro. The old appointment id falls back to an empty string
     * when the view object has none.
     */
    override fun rescheduleAppointmentWithAnyoneAsFlow(
        type: RescheduleType,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        newAppointmentTime: Date,
        rescheduleAll: Boolean
    ) : Flow<HandyRescheduleResponseDTO>{
        // Uses the same seconds-precision pattern and booking time zone as
        // rescheduleTimeWithProAsFlow, so both reschedule paths send times in one format.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone =
            handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZoneInstance().toTimeZone()
        val newRequestTime = simpleDateFormat.format(newAppointmentTime)

        val requestDto = HandyRescheduleBookingWithAnyoneRequestDto(
            newAppointmentRequestDateTime = newRequestTime,
            serviceOId = handyBookingDetailsViewObject.serviceRequest.serviceOId,
            availabilityTimeZone = handyBookingDetailsViewObject.handyBookingDetails.bookingTimeZone,
            oldAppointmentExternalId = handyBookingDetailsViewObject.appointmentExternalId ?: "",
            rescheduleAll = rescheduleAll
        )
        // Tracking happens only when the response carries a new booking, because the tracker needs
        // the old and new bookings to compare. Responses without one pass through untracked.
        return handyBookingWebService.rescheduleBookingAsFlow(requestDto).onEach { rescheduleResponse ->
            rescheduleResponse.booking?.let { newHandyBooking ->
                tracker.trackIfRescheduleSuccessOrFailure(
                    rescheduleType = type,
                    sourceData = requestDto,
                    oldBooking = handyBookingDetailsViewObject.handyBookingDetails,
                    newBooking = newHandyBooking
                )
            }
        }
    }

    /**
     * Accepts or declines a pro-initiated reschedule. For a recurring booking, the same flag also
     * asks for the pro to be unassigned.
     */
    override fun respondPIRBookingAsFlow(
        rescheduleRequestId: Int,
        externalBookingId: String,
        accept: Boolean,
        isRecurringBooking: Boolean,
        newRequestTime: String?
    ): Flow<Response<ResponseBody>> {
        // newRequestTime is passed through as given and may be null, for example when declining.
        val requestDto = ProInitiatedRescheduleBookingRequestDto(
            accept = accept,
            newRequestTime = newRequestTime,
            unAssignPro = isRecurringBooking
        )
        return handyBookingWebService.respondProInitiatedRescheduleBookingAsFlow(
            externalBookingId = externalBookingId,
            rescheduleRequestId = rescheduleRequestId,
            request = requestDto
        )
    }

    /**
     * The login is checked inside the callable, so a missing login arrives as the Single's error
     * on subscription.
     */
    override fun getBookingDetails(
        srOid: Long
    ): Single<HandyBookingDetailsDTO> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                // An empty details object stands in when the service returns none
                handyBookingWebService.getBookingDetails(
                    srOid,
                    authEntity.entityId,
                    authEntity.entityHash
                ) ?: HandyBookingDetailsDTO(null, null, null, null, null, null, 0, srOid = 0L)
            }
        }
    }

    /**
     * A cold flow that performs the same blocking request as getBookingDetails on each collection.
     * No flowOn is applied, so the blocking call runs on the collector's dispatcher.
     */
    override fun getBookingDetailsAsFlow(srOid: Long) = flow {
        emit(
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getBookingDetails(
                    srOid,
                    authEntity.entityId,
                    authEntity.entityHash
                ) ?: HandyBookingDetailsDTO(null, null, null, null, null, null, 0, srOid = 0L)
            }
        )
    }

    /**
     * Reduces the call to a Boolean. A non-2xx response and any exception upstream both come out
     * as false, so callers cannot tell a rejection from a network failure.
     */
    override fun unassignPro(
        externalId: String,
        request: UnassignProRequest,
        isRecurringBooking: Boolean
    ): Flow<Boolean> {
        return handyBookingWebService
            .unassignPro(
                externalId,
                request,
                isRecurringBooking
            )
            .map { response -> response.isSuccessful }
            .catch { emit(false) }
    }

    /**
     * Wrapping the id in flowOf defers the !! check to collection time. A null externalBookingId
     * then fails the flow instead of throwing from this method.
     */
    override fun unassignProReasons(booking: HandyBookingDetailsDTO): Flow<UnassignProReasonsResponse> {
        return flowOf(
            booking.externalBookingId
        ).flatMapLatest { externalBookingId ->
            handyBookingWebService.unassignProReasons(externalBookingId!!)
        }
    }
    /**
     * A deferred Single for the pre-cancellation data. It needs both the service request oid and
     * the external booking id.
     */
    override fun getCancellationReasons(
        srOid: Long,
        externalId: String
    ): Single<HandyBookingCancellationReasonsDTO> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getPreCancellationData(
                    srOid,
                    externalId,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * Passes no login credentials, unlike getCancellationReasons.
     */
    override fun getCancellationReasonsV2(
        srOid: Long,
        externalId: String
    ): Flow<HandyBookingCancellationReasonsDTO> {
        return handyBookingWebService.getPreCancellationDataV2(
            srOid,
            externalId
        )
    }

    /**
     * The timestamp is whole seconds, because integer division drops the milliseconds: 12_345_678
     * ms becomes 12345. The same value is both hashed and sent as text, so the signature and
     * timestamp always match. Both are computed when this method is called, not when the flow is
     * collected.
     */
    override fun getRecurringCancellationReasons(externalId: String, cancelType: String): Flow<HandyBookingCancellationReasonsDTO> {
        val timestamp = System.currentTimeMillis() / 1000
        val hash = decoding.getHashKey(timestamp)
        return  bffWebService.getRecurringCancellationReasonsBff(
            timeStamp = timestamp.toString(),
            signature = hash,
            cancelType = cancelType,
            externalId = externalId
        ).map { response -> response.toHandyBookingCancellationReasonsDTO() }
    }

    /**
     * Cancels one booking as a deferred Single. The login check and the post happen on
     * subscription.
     */
    override fun cancelBooking(
        handyBookingCancellationRequestDTO: HandyBookingCancellationRequestDTO
    ): Single<HandyBookingCancellationDTO> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.postCancelBooking(
                    body = handyBookingCancellationRequestDTO,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    /**
     * The flow version sends only the request body, with no entity id or hash.
     */
    override fun cancelBookingAsFlow(handyBookingCancellationRequestDTO: HandyBookingCancellationRequestDTO): Flow<HandyBookingCancellationDTO> {
        return handyBookingWebService.postCancelBookingAsFlow(
            body = handyBookingCancellationRequestDTO,
        )
    }

    /**
     * The login is checked when this method is called, so a missing login throws before any flow
     * exists. The response is reduced to whether it was 2xx.
     */
    override fun postCancelRecurringBookingAsFlow(
        recurringBookingId: String,
        handyRecurringBookingCancellationRequestDTO: HandyRecurringBookingCancellationRequestDTO
    ): Flow<Boolean> {

        val authEntity = authenticationRepository.getCachedAuthEntity()
            ?: throw Exception("not logged in")

        return handyBookingWebService.postCancelRecurringBookingAsFlow(
            recurringBookingId = recurringBookingId,
            body = handyRecurringBookingCancellationRequestDTO,
            entityId = authEntity.entityId,
            entityHash = authEntity.entityHash
        ).map { response -> response.isSuccessful }
    }

    /**
     * Sends the note for the given booking id. The Single emits the raw response body.
     */
    override fun updateNoteToPro(
        bookingId: String,
        handyNoteToProRequestDTO: HandyNoteToProRequestDTO
    ): Single<ResponseBody> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.updateNoteToPro(
                    body = handyNoteToProRequestDTO,
                    bookingId = bookingId,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    /**
     * Loads the cancellation reasons for a recurring plan, keyed by the recurring booking id.
     */
    override fun getPlanCancellationReasons(recurringBookingId: String): Single<HandyRecurringBookingCancellationReasonsDTO> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getPlanCancellationData(
                    recurringBookingId,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * The Rx version of postCancelRecurringBookingAsFlow. It emits the raw body instead of a
     * success flag and checks the login only on subscription.
     */
    override fun postCancelRecurringBooking(
        recurringBookingId: String,
        handyRecurringBookingCancellationRequestDTO: HandyRecurringBookingCancellationRequestDTO
    ): Single<ResponseBody> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.postCancelRecurringBooking(
                    recurringBookingId,
                    handyRecurringBookingCancellationRequestDTO,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * This method does not throw without a login. It sends entity id 0 instead.
     */
    override fun getPreRateInfoFlow(): Flow<HandyPreRateInfoDTO> {
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return handyBookingWebService.getPreRateInfo(authEntity?.entityId ?: 0L)
    }

    /**
     * Observable.fromCallable emits a single location snapshot and completes, so it does not poll.
     * Callers must resubscribe for fresh data.
     */
    override fun getGeoTracking(
        extBookingId: String
    ): Observable<HandyGeoTrackingDTO> {
        return Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getGeoTracking(
                    authEntity.entityId,
                    extBookingId,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler, any error is swallowed by
     * onErrorComplete, and the subscription handle is dropped. The caller therefore learns nothing
     * about success or failure.
     */
    override fun initiateTransaction(createExternalTransactionDto: CreateExternalTransactionDto) {
        Completable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.initiateTransaction(
                    createExternalTransactionDto,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * The login is read when this method is called. Without one, the returned flow emits a single
     * Fail and never touches the network.
     */
    override fun initiateTransactionAsFlow(createExternalTransactionDto: CreateExternalTransactionDto): Flow<StatusResource<Any>> {
        authenticationRepository.getCachedAuthEntity()?.let { authEntity ->
            return apiFlow {
                handyBookingWebService.initiateTransactionAsFlow(
                    createExternalTransactionDto,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
        return flowOf(Fail<Any>(Exception("not logged in")))
    }

    /**
     * Sends the account's entity id and hash together with the app-level credentials read from
     * string resources.
     */
    override fun initiateTransactionPreSR(createExternalTransactionDto: CreateExternalTransactionDto): Single<ExternalTransactionDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                val username = context.getString(R.string.r_username)
                val accesskey = context.getString(R.string.r_accesskey)
                handyBookingWebService.initiateTransactionPreSR(
                    username,
                    accesskey,
                    authEntity.entityId,
                    authEntity.entityHash,
                    createExternalTransactionDto
                )
            }
        }
    }

    /**
     * Returns Result.failure for a missing login instead of throwing. Everything after the check
     * goes through runApiCall, whose result is returned as is.
     */
    override suspend fun initiateTransactionPreSRNew(createExternalTransactionDto: CreateExternalTransactionDto): Result<ExternalTransactionDto> {
        val authEntity = authenticationRepository.getCachedAuthEntity()
            ?: return Result.failure(Exception("not logged in"))
        return runApiCall {
            val username = context.getString(R.string.r_username)
            val accesskey = context.getString(R.string.r_accesskey)
            handyBookingWebService.initiateTransactionPreSRNew(
                username,
                accesskey,
                authEntity.entityId,
                authEntity.entityHash,
                createExternalTransactionDto
            )
        }
    }

    /**
     * Updates an existing transaction by its id. It uses the same resource credentials and entity
     * pair as initiateTransactionPreSR.
     */
    override fun updateTransaction(
        externalTransactionDto: ExternalTransactionDto,
        transactionId: Int
    ): Single<ExternalTransactionDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                val username = context.getString(R.string.r_username)
                val accesskey = context.getString(R.string.r_accesskey)
                handyBookingWebService.updateTransaction(
                    transactionId,
                    username,
                    accesskey,
                    authEntity.entityId,
                    authEntity.entityHash,
                    externalTransactionDto
                )
            }
        }
    }

    /**
     * Posts a rating as a deferred Single and emits the raw response body.
     */
    override fun submitRating(handyRateRequestDTO: HandyRateRequestDTO): Single<ResponseBody> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.submitRating(
                    authEntity.entityId,
                    authEntity.entityHash,
                    handyRateRequestDTO
                )
            }
        }
    }

    /**
     * Reduces the response to whether it was 2xx. Unlike unassignPro, exceptions are not caught
     * here, so they still fail the flow.
     */
    override fun submitRatingAsFlow(handyRateRequestDTO: HandyRateRequestDTO): Flow<Boolean> {
        return handyBookingWebService.submitRatingAsFlow(
            request = handyRateRequestDTO
        ).map { response -> response.isSuccessful }
    }

    /**
     * Completable.fromCallable discards the returned value, so only completion or an error reaches
     * the subscriber.
     */
    override fun submitPostProjectReviewRating(postProjectReviewDTO: PostProjectReviewDTO): Completable {
        return Completable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.submitPostProjectReviewRating(
                    authEntity.entityId,
                    authEntity.entityHash,
                    postProjectReviewDTO
                )
            }
        }
    }

    /**
     * Reduces the response to a 2xx flag. Exceptions propagate to the collector.
     */
    override fun submitPostProjectReviewAsFlow(postProjectReviewDTO: PostProjectReviewDTO): Flow<Boolean> {
        return handyBookingWebService.submitPostProjectReviewRatingAsFLow(postProjectReviewDTO)
            .map { response -> response.isSuccessful }
    }

    /**
     * Asks the server for a Boolean experiment flag for this service request and email.
     */
    override fun getBookingResponsesABTest(
        srOid: Long,
        email: String
    ): Single<Boolean> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getBookingResponsesABTest(
                    srOid,
                    email,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * blockingGet subscribes to the Rx Single and waits for it. flowOn(io) keeps that wait off the
     * collector's thread, and any Single error is rethrown into the flow.
     */
    override fun getBookingResponsesABTestAsFlow(
        srOid: Long,
        email: String
    ): Flow<Boolean> = flow {
        emit(
            getBookingResponsesABTest(srOid, email).blockingGet()
        )
    }.flowOn(dispatcherProvider.io)


    /**
     * The same entity id fills both the consumer slot and the credential slot of the request.
     */
    override fun getBookingResponses(bookingId: String): Single<BookingSurveyResponsesDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getBookingResponses(
                    authEntity.entityId,
                    bookingId,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * The login is checked at call time. A response with no body fails the flow with an
     * IllegalArgumentException naming the booking id; a non-2xx reply typically has no parsed
     * body.
     */
    override fun getBookingResponsesAsFlow(bookingId: String): Flow<BookingSurveyResponsesDto> {
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        return handyBookingWebService.getBookingResponsesAsFlow(
            consumerId = authEntity.entityId,
            bookingId = bookingId,
        ).map { response ->
            requireNotNull(response.body()) { "empty booking responses for $bookingId" }
        }
    }

    /**
     * Reads the authEntity property while building the call, so a missing login throws when this
     * method is called, not on collection.
     */
    override fun updateBookingResponsesAsFlow(
        bookingId: String,
        bookingSurveyRequestDto: BookingSurveyRequestDto,
        recurring: Boolean
    ): Flow<BookingSurveyResponsesDto> {
        return handyBookingWebService.updateBookingResponsesAsFlow(
            consumerId = authEntity.entityId,
            bookingId = bookingId,
            recurring = recurring,
            body = bookingSurveyRequestDto
        )
    }

    /**
     * The recurring flag is sent along with the answers, so the update can apply beyond this
     * single booking.
     */
    override fun updateBookingResponses(
        bookingId: String,
        bookingSurveyRequestDto: BookingSurveyRequestDto,
        recurring: Boolean
    ): Single<BookingSurveyResponsesDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.updateBookingResponses(
                    authEntity.entityId,
                    bookingId,
                    authEntity.entityId,
                    authEntity.entityHash,
                    recurring,
                    bookingSurveyRequestDto
                )
            }
        }
    }

    /**
     * Not wrapped in Single.fromCallable, so the login check and the request setup run as soon as
     * this is called. The returned Single is whatever the lambda yields through
     * performNetworkCall.
     */
    override fun uploadPhoto(
        externalId: RequestBody,
        imageFile: RequestBody
    ): Single<BookingSurveyPhotoDto> {
        return NetworkCall.Util.performNetworkCall {
            val authEntity = authenticationRepository.getCachedAuthEntity()
                ?: throw Exception("not logged in")
            handyBookingWebService.uploadPhoto(
                authEntity.entityId,
                authEntity.entityId,
                authEntity.entityHash,
                externalId,
                imageFile
            )
        }
    }

    /**
     * Calls a three-argument uploadPhoto overload that takes only the entity id. The login check
     * still throws synchronously when this method is called.
     */
    override fun uploadPhotoAsFlow(
        externalId: RequestBody,
        imageFile: RequestBody
    ): Flow<Response<BookingSurveyPhotoDto>> {
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        return handyBookingWebService.uploadPhoto(authEntity.entityId, externalId, imageFile)
    }

    /**
     * Deletes one photo from a booking's survey. It emits the raw response body.
     */
    override fun deletePhoto(
        externalId: String,
        photoId: String
    ): Single<ResponseBody> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.deletePhoto(
                    authEntity.entityId,
                    externalId,
                    photoId,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * Throws on a missing login instead of returning a failed response. Otherwise it returns the
     * Retrofit response so callers can check its code.
     */
    override suspend fun deletePhotoAsSuspend(
        externalId: String,
        photoId: String
    ): Response<ResponseBody> {
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        return handyBookingWebService.deletePhotoAsSuspend(authEntity.entityId, externalId, photoId)
    }

    /**
     * Same reduction as unassignPro: a 2xx response gives true, while a non-2xx response or any
     * exception gives false.
     */
    override fun updateProPreference(
        request: PreferenceProRequest
    ): Flow<Boolean> {
        return handyBookingWebService.updateProPreference(request)
            .map { response -> response.isSuccessful }
            .catch { emit(false) }
    }

    /**
     * Loads a previously saved invoice for the given email and task oid.
     */
    override fun getSavedInvoiceData(email: String, taskOid: Long): Single<GetInvoiceDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")
                handyBookingWebService.getSavedInvoiceData(
                    email,
                    taskOid,
                    authEntity.entityId,
                    authEntity.entityHash
                )
            }
        }
    }

    /**
     * The login check sits inside runApiCall, so a missing login goes through the same path as a
     * failed request.
     */
    override suspend fun getUpcomingBookings(recurringBookingId: String): Result<RecurringBookingResponseDto> {
         return runApiCall {
             val authEntity = authenticationRepository.getCachedAuthEntity()
                 ?: throw Exception("not logged in")
             handyBookingWebService.getUpcomingRecurringBookings(
                 recurringBookingId, authEntity.entityId, authEntity.entityHash
             )
         }
    }

    /**
     * Builds the request for the static task interview. Example: totalDurationMinutes 90 wins over
     * an interview answer of 120, and with both null the duration stays null. Null extras become
     * an empty list, so the body always carries a list.
     */
    @Suppress("DEPRECATION")
    internal fun createInvoiceRequestDto(
        taskInterview: HandyTaskInterview?,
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
            frequency = taskInterview?.frequencyAnswer,
            startsAt = getStartsAtValue(userSelectedDate, serviceRequest),
            couponCode = couponCode,
            durationMinutes = totalDurationMinutes ?: taskInterview?.getDurationAnswerMinutes(),
            questionsAndAnswers = taskInterview?.toQuestionAnswerDto() as MutableList?,
            templateId = templateId,
            extras = (extras ?: arrayListOf()) as MutableList
        )
    }

    /**
     * Builds the request for the dynamic interview. Questions, answers and frequency come from the
     * dynamic elements, and the duration comes from the payload's baseMinutes, not from any
     * interview answer.
     */
    internal fun createDynamicInvoiceRequestDto(
        dynamicQuestionAnswers: List<Element>,
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>? = null,
        templateId: Int?,
        couponCode: String?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload
    ): HandyDynamicInvoiceRequestDto {
        // Pairs each answered element with its survey question to form the questions-and-answers
        // list sent to the server.
        val questionAndAnswerDtoList: List<DynamicInterviewQuestionsAndAnswers> =
            DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(
                dynamicQuestionAnswers, dynamicSurveyElements
            )
        val frequency = DynamicInterviewUtil.getDynamicInterviewFrequency(dynamicSurveyElements)
        // templateId is sent under the purchasePlanTemplateId field. The interview and revision
        // ids let the server match the answers to the interview version that produced them.
        return HandyDynamicInvoiceRequestDto(
            zipCode = serviceRequest.conZip,
            taskOid = serviceRequest.taskOId,
            frequency = frequency,
            startsAt = getStartsAtValue(userSelectedDate, serviceRequest),
            couponCode = couponCode,
            durationMinutes = dynamicInterviewPayload.interviewData.baseMinutes.toInt(),
            questionsAndAnswers = questionAndAnswerDtoList,
            purchasePlanTemplateId = templateId,
            extras = (extras ?: arrayListOf()) as MutableList,
            interviewId = dynamicInterviewPayload.interviewUuid,
            revisionId = dynamicInterviewPayload.revisionId,
        )
    }

    /**
     * Returns null when no date is chosen, so the request omits a start time. The pattern stops at
     * minutes, unlike the seconds-precision pattern the reschedule calls use.
     */
    private fun getStartsAtValue(userSelectedDate: Date?, serviceRequest: ServiceRequest): String? {
        return if (userSelectedDate != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            // Formats in the service request's time zone, so the same Date can yield different
            // strings for requests in different zones.
            sdf.timeZone = serviceRequest.timeZoneInstance.toTimeZone()
            sdf.format(userSelectedDate)
        } else null
    }

    /**
     * The login lookup acts only as a guard; its value is not used. The consumer username may be
     * null when no consumer is cached.
     */
    @Suppress("DEPRECATION")
    override fun submitInvoiceRequest(
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?,
        getDynamicInvoice: Boolean,
        dynamicQuestionAnswers: List<Element>?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload?,
        saveInterview: Boolean
    ): Single<HandyInvoiceResponseDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
                val username = consumerManager.getCachedConsumer()?.username
                // Dynamic Interview
                if (getDynamicInvoice && dynamicQuestionAnswers != null && dynamicInterviewPayload != null) {
                    val dynamicInvoiceRequestDto = createDynamicInvoiceRequestDto(
                        dynamicQuestionAnswers, taskInterview, serviceRequest, userSelectedDate, extras, templateId, couponCode, dynamicSurveyElements, dynamicInterviewPayload
                    )

                    // Destructuring a two-item list gives two values typed Any, which the casts
                    // below turn back into Boolean and String. saveInterview true yields (true,
                    // SERVICE_REQUEST), and false yields (false, empty string).
                    val (interviewUpdated, permanentInterview) = if (saveInterview)
                        listOf(true, SERVICE_REQUEST) else listOf(false, "")
                    val getDynamicInvoiceDto = GetDynamicInvoiceDto(
                        dynamicInvoiceRequestDto,
                        username,
                        interviewUpdated as? Boolean ?: false,
                        serviceRequest.serviceOId,
                        permanentInterview as String
                    )

                    // The saveInterview choice is sent both inside the DTO and as the call's own
                    // flag.
                    handyBookingWebService.getDynamicInvoice(getDynamicInvoiceDto, saveInterview)

                } else {
                    // This static branch also handles getDynamicInvoice being true whenever the
                    // dynamic answers or payload are null.
                    val invoiceRequestDto = createInvoiceRequestDto(
                        taskInterview, serviceRequest, userSelectedDate, extras, totalDurationMinutes, templateId, couponCode
                    )
                    val getInvoiceDto = GetInvoiceDto(invoiceRequestDto, username)
                    handyBookingWebService.postBookingInvoice(getInvoiceDto)
                }
            }
        }
    }

    /**
     * Accepts only the dynamic path. It ignores getDynamicInvoice and totalDurationMinutes, and it
     * does no login check.
     */
    @Suppress("DEPRECATION")
    override suspend fun submitDynamicInvoiceFlow(
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?,
        getDynamicInvoice: Boolean,
        dynamicQuestionAnswers: List<Element>?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload?,
        saveInterview: Boolean
    ): Flow<HandyInvoiceResponseDto> = flow {
        val consumer = consumerManager.getCachedConsumer()
        val consumerUsername = consumer?.username

        // Missing answers or payload throw inside the flow, so the collector sees the exception
        // rather than the caller.
        val postBookingInvoice = if (dynamicQuestionAnswers != null && dynamicInterviewPayload != null) {
            val dynamicInvoiceRequestDto = createDynamicInvoiceRequestDto(
                dynamicQuestionAnswers,
                taskInterview,
                serviceRequest,
                userSelectedDate,
                extras,
                templateId,
                couponCode,
                dynamicSurveyElements,
                dynamicInterviewPayload
            )

            val (interviewUpdated, permanentInterview) = if (saveInterview)
                listOf(true, SERVICE_REQUEST) else listOf(false, "")
            val getDynamicInvoiceDto = GetDynamicInvoiceDto(
                dynamicInvoiceRequestDto,
                consumerUsername,
                interviewUpdated as? Boolean ?: false,
                serviceRequest.serviceOId,
                permanentInterview as String
            )

             // The call's own flag is always false here. The saveInterview choice reaches the
             // server only through the DTO's fields.
             handyBookingWebService.getDynamicInvoiceNew(getDynamicInvoiceDto, false)
        } else {
            throw Exception(
                "dynamicQuestionAnswers and dynamicInterviewPayload can not be null"
            )
        }
        emit(value = postBookingInvoice)
    }

    /**
     * Emits Loading first via onStart, then one Success. Any exception, including the
     * missing-login one, is turned into Fail by catch, so collectors never see a thrown error.
     */
    @Suppress("DEPRECATION")
    override fun submitInvoiceRequestFlow(
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?,
        dynamicQuestionAnswers: List<Element>?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload?
    ): Flow<StatusResource<HandyInvoiceResponseDto>>  = flow<StatusResource<HandyInvoiceResponseDto>> {
            authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
            val consumer = consumerManager.getCachedConsumer()
            val consumerUsername = consumer?.username

            // The branch is chosen solely by the presence of the dynamic answers and payload,
            // since this variant has no getDynamicInvoice switch.
            val postBookingInvoice = if (dynamicQuestionAnswers == null || dynamicInterviewPayload == null) {
                val invoiceRequestDto = createInvoiceRequestDto(
                    taskInterview, serviceRequest, userSelectedDate, extras, totalDurationMinutes, templateId, couponCode
                )
                val getInvoiceDto = GetInvoiceDto(invoiceRequestDto, consumerUsername)
                handyBookingWebService.postBookingInvoiceNew(getInvoiceDto)
            }
            // Dynamic Interview
            else {
                val dynamicInvoiceRequestDto = createDynamicInvoiceRequestDto(
                    dynamicQuestionAnswers, taskInterview, serviceRequest, userSelectedDate, extras, templateId, couponCode, dynamicSurveyElements, dynamicInterviewPayload
                )

                // The dynamic invoice here never saves the interview: the update flag is false and
                // the permanent marker is empty.
                val getDynamicInvoiceDto = GetDynamicInvoiceDto(
                    dynamicInvoiceRequestDto,
                    consumerUsername,
                    false,
                    serviceRequest.serviceOId,
                    ""
                )

                handyBookingWebService.getDynamicInvoiceNew(getDynamicInvoiceDto, false)
            }

            emit(value = Success(postBookingInvoice))
        }
        .catch { throwable -> emit(Fail(throwable)) }
        .onStart { emit(Loading()) }

    /**
     * The login check sits outside runApiCall, so a missing login throws to the caller instead of
     * coming back as a Result failure. Everything inside uses the same branch rule as
     * submitInvoiceRequestFlow.
     */
    @Suppress("DEPRECATION")
    override suspend fun submitInvoiceRequestResult(
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?,
        dynamicQuestionAnswers: List<Element>?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload?
    ): Result<HandyInvoiceResponseDto> {
        authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        val consumer = consumerManager.getCachedConsumer()
        val consumerUsername = consumer?.username
       return runApiCall {
           if (dynamicQuestionAnswers == null || dynamicInterviewPayload == null) {
               val invoiceRequestDto = createInvoiceRequestDto(
                   taskInterview, serviceRequest, userSelectedDate, extras, totalDurationMinutes, templateId, couponCode
               )
               handyBookingWebService.postBookingInvoiceNew(GetInvoiceDto(invoiceRequestDto, consumerUsername))
           } else {
               val dynamicInvoiceRequestDto = createDynamicInvoiceRequestDto(
                   dynamicQuestionAnswers, taskInterview, serviceRequest, userSelectedDate, extras, templateId, couponCode, dynamicSurveyElements, dynamicInterviewPayload
               )
               val getDynamicInvoiceDto = GetDynamicInvoiceDto(
                   dynamicInvoiceRequestDto,
                   consumerUsername,
                   false,
                   serviceRequest.serviceOId,
                   ""
               )
               handyBookingWebService.getDynamicInvoiceNew(getDynamicInvoiceDto, false)
           }
       }
    }

    /**
     * Runs one invoice request per Frequency value, one after another on the subscribing thread.
     * The result maps each frequency to its quote, and the whole Single fails if any one request
     * fails.
     */
    override fun getFrequencyPrices(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        startsAt: Date,
        selectedExtras: List<ExtrasDto>?
    ): Single<Map<Frequency, HandyInvoiceResponseDto>> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
                val username = consumerManager.getCachedConsumer()?.username
                // The interview's own frequency answer is replaced by each frequency in turn.
                Frequency.values().associateWith { frequency ->
                    val invoiceRequestDto = createInvoiceRequestDto(
                        taskInterview, serviceRequest, startsAt, selectedExtras, null, null, null
                    )
                    invoiceRequestDto.frequency = frequency.typeName
                    handyBookingWebService.postBookingInvoice(GetInvoiceDto(invoiceRequestDto, username))
                }
            }
        }
    }

    /**
     * Wraps a ready-made request with the given email as the user field. The login lookup is only
     * a guard.
     */
    override fun postBookingInvoice(
        handyInvoiceRequestDto: HandyInvoiceRequestDto,
        userEmail: String
    ): Single<HandyInvoiceResponseDto> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
                val getInvoiceDto = GetInvoiceDto(handyInvoiceRequestDto, userEmail)
                handyBookingWebService.postBookingInvoice(getInvoiceDto)
            }
        }
    }

    /**
     * The request runs eagerly when this suspend function is invoked. flowOf then replays that
     * already-fetched result, so collecting twice does not refetch.
     */
    override suspend fun postBookingInvoiceAsFlow(
        handyInvoiceRequestDto: HandyInvoiceRequestDto,
        userEmail: String?
    ): Flow<HandyInvoiceResponseDto> {
        authenticationRepository.getCachedAuthEntity() ?: throw Exception("not logged in")
        val getInvoiceDto = GetInvoiceDto(handyInvoiceRequestDto, userEmail)
        return flowOf(handyBookingWebService.postBookingInvoiceNew(getInvoiceDto))
    }

    /**
     * A missing externalBookingId fails the flow on collection. A reply whose error flag is set is
     * turned into an exception carrying its message, so callers see only good info.
     */
    override fun getRescheduleInfoAsFlow(handy: HandyBookingDetailsViewObject): Flow<HandyRescheduleInfoDTO> = flow {
        emitAll(getPreRescheduleInfoAsFlow(handy.srOid, requireNotNull(handy.externalBookingId) { "externalBookingId is null" }))
    }.onEach { if (it.error) throw Exception(it.message) }

    /**
     * Wraps the service request already held by the view object; no request is made.
     */
    override fun getServiceRequestAsFlow(handy: HandyBookingDetailsViewObject): Flow<ServiceRequest> =
        flowOf(handy.serviceRequest)

    /**
     * Quotes with only the zip code and task oid, using the service request's email. Because the
     * call sits inside the flow builder, it runs on each collection.
     */
    override fun getInvoiceAsFlow(handy: HandyBookingDetailsViewObject): Flow<HandyInvoiceResponseDto> = flow {
        val serviceRequest = handy.serviceRequest
        emitAll(postBookingInvoiceAsFlow(HandyInvoiceRequestDto(serviceRequest.conZip, serviceRequest.taskOId), serviceRequest.conEmail))
    }

    /**
     * The DTO is built before the login check, and both run inside the callable on subscription.
     * The emitted value is whatever the server returns, typed only as Any.
     */
    override fun createBooking(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethod?
    ): Single<Any> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val postBookingDto = HandyCreateBookingRequestDto(
                    address = handyAddress,
                    booking = handyBooking,
                    user = handyUser,
                    purchasePlanTemplate = purchasePlanTemplate,
                    paymentMethod = paymentMethod
                )

                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")

                return@performNetworkCall handyBookingWebService.postCreateBooking(
                    srOid = srOid,
                    body = postBookingDto,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    /**
     * The dynamic-interview counterpart of createBooking. It uses the dynamic booking and payment
     * types and its own endpoint.
     */
    override fun createDynamicBooking(
        handyAddress: HandyAddress,
        handyBooking: HandyBookingDynamic,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethodDynamic?
    ): Single<Any> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val postBookingDto = HandyCreateDynamicBookingRequestDto(
                    address = handyAddress,
                    booking = handyBooking,
                    user = handyUser,
                    purchasePlanTemplate = purchasePlanTemplate,
                    paymentMethod = paymentMethod
                )

                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")

                return@performNetworkCall handyBookingWebService.postCreateDynamicBooking(
                    srOid = srOid,
                    body = postBookingDto,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    /**
     * Emits Loading, then Success or Fail. A missing login emits Fail and ends the flow early
     * instead of throwing, and other exceptions also become Fail through catch.
     */
    override fun createDynamicBookingFlow(
        handyAddress: HandyAddress,
        handyBooking: HandyBookingDynamic,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethodDynamic?,
        token: String?
    ): Flow<StatusResource<Any>>  = flow {
                val authEntity = authenticationRepository.getCachedAuthEntity() ?: kotlin.run {
                    emit(value = Fail(Exception("not logged in")))
                    return@flow
                }

                val postBookingDto = HandyCreateDynamicBookingRequestDto(
                    address = handyAddress,
                    booking = handyBooking,
                    user = handyUser,
                    purchasePlanTemplate = purchasePlanTemplate,
                    paymentMethod = paymentMethod
                )

                // The V2 endpoint also takes the token, which may be null.
                val postCreateDynamicBooking = handyBookingWebService.postCreateDynamicBookingV2(
                    srOid = srOid,
                    body = postBookingDto,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash,
                    token = token
                )
                emit(value = Success(postCreateDynamicBooking))
            }
        .catch { throwable -> emit(Fail(throwable)) }
        .onStart { emit(Loading()) }

    /**
     * Sends no payment method and uses a separate endpoint, which relies on the payment method
     * already on file.
     */
    override fun createBookingWithExistingPaymentMethod(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?
    ): Single<Any> {
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val postBookingDto = HandyCreateBookingRequestDto(
                    address = handyAddress,
                    booking = handyBooking,
                    user = handyUser,
                    purchasePlanTemplate = purchasePlanTemplate,
                    paymentMethod = null
                )

                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")

                return@performNetworkCall handyBookingWebService.postCreateBookingWithExistingPayMethod(
                    srOid = srOid,
                    body = postBookingDto,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    /**
     * Sends the main booking and the bundled bookings in one request, so they are created together
     * with a single response.
     */
    override fun createFpBundlesBookings(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        bundleBookings: List<HandyBooking>,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?
    ): Single<FpBundleCreateBookingsResponseDto> {

        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val postBookingDto = FpBundleCreateBookingsRequestDto(
                    address = handyAddress,
                    booking = handyBooking,
                    bundledBookings = bundleBookings,
                    user = handyUser,
                    purchasePlanTemplate = purchasePlanTemplate
                )

                val authEntity = authenticationRepository.getCachedAuthEntity()
                    ?: throw Exception("not logged in")

                return@performNetworkCall handyBookingWebService.postCreateBundlesBookings(
                    srOid = srOid,
                    body = postBookingDto,
                    entityId = authEntity.entityId,
                    entityHash = authEntity.entityHash
                )
            }
        }
    }

    companion object {
        /**
         * Sent as the permanent-interview marker when an invoice request asks to save the dynamic
         * interview.
         */
        const val SERVICE_REQUEST = "SERVICE_REQUEST"
    }
}
