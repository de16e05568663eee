/*
 * Declares the remote operations for bookings: pricing invoices, creating bookings, reading
 * booking details, rescheduling, cancelling, paying, rating, answering surveys and managing
 * photos. Many operations come in several forms with the same inputs: an RxJava Single, Observable
 * or Completable, a Kotlin Flow, or a suspend call returning a Result. Callers pick the form that
 * fits their own threading model. Some calls take raw keys such as srOid and externalId, while
 * others take the whole HandyBookingDetailsViewObject or HandyBookingDetailsDTO and read their
 * keys from it.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyRequestDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.FpBundleCreateBookingsResponseDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBooking
import com.norrino.consumer.fixedpricepath.model.HandyBookingDynamic
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethod
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethodDynamic
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.utility.StatusResource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import kotlin.Result

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Every method hands its result back through a deferred type, except initiateTransaction, which
 * returns Unit and so gives the caller no result and no error.
 */
interface HandyBookingsRepository {


    /**
     * The saved invoice is looked up by the user's email together with the task oid.
     */
    fun getSavedInvoiceData(
        email: String,
        taskOid: Long
    ): Single<GetInvoiceDto>

    /**
     * The user email must be present here, unlike in the Flow variant below.
     */
    fun postBookingInvoice(
        handyInvoiceRequestDto: HandyInvoiceRequestDto,
        userEmail: String
    ): Single<HandyInvoiceResponseDto>

    /**
     * This is both suspend and Flow-returning, so even obtaining the flow requires a coroutine. A
     * null userEmail is allowed.
     */
    suspend fun postBookingInvoiceAsFlow(
        handyInvoiceRequestDto: HandyInvoiceRequestDto,
        userEmail: String?
    ): Flow<HandyInvoiceResponseDto>

    /**
     * The booking's reschedule info (prereschedule); an info with its error flag set fails the flow.
     */
    fun getRescheduleInfoAsFlow(handy: HandyBookingDetailsViewObject): Flow<HandyRescheduleInfoDTO>

    /**
     * Takes the booking's view object and emits the matching ServiceRequest.
     */
    fun getServiceRequestAsFlow(handy: HandyBookingDetailsViewObject): Flow<ServiceRequest>

    /**
     * The invoice for the booking's task at its zip code, which carries the times it can move to.
     */
    fun getInvoiceAsFlow(handy: HandyBookingDetailsViewObject): Flow<HandyInvoiceResponseDto>


    /**
     * The result is typed as Any, so callers must cast it or ignore it. Both the plan template and
     * the payment method may be null.
     */
    fun createBooking(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethod?
    ): Single<Any>

    /**
     * Unlike createBooking, this takes no payment method.
     */
    fun createBookingWithExistingPaymentMethod(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?
    ): Single<Any>

    /**
     * Same shape as createBooking, but takes the dynamic booking and dynamic payment method
     * models.
     */
    fun createDynamicBooking(
        handyAddress: HandyAddress,
        handyBooking: HandyBookingDynamic,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethodDynamic?
    ): Single<Any>

    /**
     * Takes one main booking plus a list of bundled bookings under a single srOid. Unlike the
     * other create calls, it returns a typed response.
     */
    fun createFpBundlesBookings(
        handyAddress: HandyAddress,
        handyBooking: HandyBooking,
        bundleBookings: List<HandyBooking>,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?
    ): Single<FpBundleCreateBookingsResponseDto>


    /**
     * Flow counterpart of createDynamicBooking. It adds a nullable token and wraps the untyped
     * result in a StatusResource.
     */
    fun createDynamicBookingFlow(
        handyAddress: HandyAddress,
        handyBooking: HandyBookingDynamic,
        handyUser: HandyUser,
        srOid: Long,
        purchasePlanTemplate: PurchasePlanTemplate?,
        paymentMethod: HandyPaymentMethodDynamic?,
        token: String?
    ): Flow<StatusResource<Any>>

    /**
     * Emits exactly one booking details object or an error, as a Single requires.
     */
    fun getBookingDetails(
        srOid: Long
    ): Single<HandyBookingDetailsDTO>

    /**
     * Unlike the Single form, the Flow may emit null, so collectors must handle a missing booking.
     */
    fun getBookingDetailsAsFlow(
        srOid: Long
    ): Flow<HandyBookingDetailsDTO?>

    /**
     * A reschedule lookup needs both the internal srOid and the booking's externalId.
     */
    fun getPreRescheduleInfo(
        srOid: Long,
        externalId: String
    ): Single<HandyRescheduleInfoDTO>

    /**
     * Flow form of getPreRescheduleInfo with the same two keys.
     */
    fun getPreRescheduleInfoAsFlow(
        srOid: Long,
        externalId: String
    ): Flow<HandyRescheduleInfoDTO>

    /**
     * Reasons are scoped to one booking through srOid and externalId.
     */
    fun getCancellationReasons(
        srOid: Long,
        externalId: String
    ): Single<HandyBookingCancellationReasonsDTO>

    /**
     * All cancellation input travels in the request DTO, with no separate keys.
     */
    fun cancelBooking(
        handyBookingCancellationRequestDTO: HandyBookingCancellationRequestDTO
    ): Single<HandyBookingCancellationDTO>

    /**
     * Flow form of cancelBooking with the same request.
     */
    fun cancelBookingAsFlow(
        handyBookingCancellationRequestDTO: HandyBookingCancellationRequestDTO
    ): Flow<HandyBookingCancellationDTO>

    /**
     * A success may still carry a null DTO, and failures arrive inside the Result rather than as a
     * thrown exception.
     */
    suspend fun initiateTransactionPreSRNew(
        createExternalTransactionDto: CreateExternalTransactionDto
    ): Result<ExternalTransactionDto?>


    /**
     * Single form of the pre-SR transaction call; here the DTO is not nullable.
     */
    fun initiateTransactionPreSR(
        createExternalTransactionDto: CreateExternalTransactionDto
    ): Single<ExternalTransactionDto>

    /**
     * Returns nothing, so neither success nor failure reaches the caller.
     */
    fun initiateTransaction(
        createExternalTransactionDto: CreateExternalTransactionDto
    )

    /**
     * Observable form of initiateTransaction, reporting status through StatusResource.
     */
    fun initiateTransactionAsFlow(
        createExternalTransactionDto: CreateExternalTransactionDto
    ): Flow<StatusResource<Any>>

    /**
     * The transaction is identified by an Int id here, separate from the DTO it updates.
     */
    fun updateTransaction(externalTransactionDto: ExternalTransactionDto,
                          transactionId: Int): Single<ExternalTransactionDto>

    /**
     * Typed as an Observable, so it may emit many location updates, unlike the Single calls.
     */
    fun getGeoTracking(extBookingId: String): Observable<HandyGeoTrackingDTO>
    /**
     * Emits a Boolean instead of the raw body returned by submitRating.
     */
    fun submitRatingAsFlow( handyRateRequestDTO: HandyRateRequestDTO): Flow<Boolean>
    fun submitRating( handyRateRequestDTO: HandyRateRequestDTO): Single<ResponseBody>
    /**
     * Recurring-plan calls are keyed by the recurring booking id string, not srOid.
     */
    fun getPlanCancellationReasons(recurringBookingId:String ): Single<HandyRecurringBookingCancellationReasonsDTO>
    fun postCancelRecurringBooking(recurringBookingId:String, handyRecurringBookingCancellationRequestDTO: HandyRecurringBookingCancellationRequestDTO): Single<ResponseBody>
    /**
     * Failure is carried in the Result, and a success may hold null.
     */
    suspend fun getUpcomingBookings(recurringBookingId: String):Result<RecurringBookingResponseDto?>
    fun updateProPreference(request: PreferenceProRequest):Flow<Boolean>
    fun getCancellationReasonsV2(srOid:Long,externalId:String): Flow<HandyBookingCancellationReasonsDTO>
    fun getRecurringCancellationReasons(externalId:String,cancelType:String): Flow<HandyBookingCancellationReasonsDTO>
    fun getPreRateInfoFlow(): Flow<HandyPreRateInfoDTO>
    fun postCancelRecurringBookingAsFlow(recurringBookingId:String, handyRecurringBookingCancellationRequestDTO: HandyRecurringBookingCancellationRequestDTO): Flow<Boolean>
    fun updateNoteToPro(bookingId:String, handyNoteToProRequestDTO: HandyNoteToProRequestDTO):
    Single<ResponseBody>
    /**
     * Takes the whole booking DTO, so the implementation picks the keys it needs.
     */
    fun unassignProReasons(booking:HandyBookingDetailsDTO): Flow<UnassignProReasonsResponse>

    /**
     * The flag chooses between handling a single booking and a recurring one for the same
     * externalId.
     */
    fun unassignPro(externalId:String,request: UnassignProRequest,isRecurringBooking: Boolean): Flow<Boolean>

    /**
     * rescheduleAll defaults to false, so by default only the given appointment is moved.
     */
    fun rescheduleAppointmentWithAnyoneAsFlow(
        type: RescheduleType,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        newAppointmentTime: Date,
        rescheduleAll:Boolean = false,

    ): Flow<HandyRescheduleResponseDTO>

    /**
     * Emits the raw Retrofit Response, so callers must check the HTTP status themselves.
     */
    fun rescheduleTimeWithProAsFlow(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        newAppointmentTime: Date
    ):Flow<Response<ResponseBody>>

    /**
     * newRequestTime has no default but follows a defaulted parameter. Callers must therefore pass
     * it by name or supply unassignPro explicitly.
     */
    fun respondPIRBookingAsFlow(
        rescheduleRequestId: Int,
        externalBookingId: String,
        accept: Boolean,
        unassignPro:Boolean = false,
        newRequestTime:String?
    ):Flow<Response<ResponseBody>>

    fun getBookingResponses(bookingId: String):Single<BookingSurveyResponsesDto>
    /**
     * The recurring flag travels with each update, so the same survey answers can be applied as
     * recurring or not.
     */
    fun updateBookingResponses(bookingId: String, bookingSurveyRequestDto: BookingSurveyRequestDto, recurring: Boolean):Single<BookingSurveyResponsesDto>
    @Deprecated("use the flow")
    fun getBookingResponsesABTest(srOid:Long,email:String):Single<Boolean>
    fun getBookingResponsesABTestAsFlow(srOid:Long,email:String):Flow<Boolean>
    fun getBookingResponsesAsFlow(bookingId: String):Flow<BookingSurveyResponsesDto>
    fun updateBookingResponsesAsFlow(bookingId: String, bookingSurveyRequestDto: BookingSurveyRequestDto, recurring: Boolean):Flow<BookingSurveyResponsesDto>
    /**
     * Both the id and the image arrive as ready-built request bodies, so callers do the encoding.
     */
    fun uploadPhoto(externalId: RequestBody, imageFile: RequestBody):Single<BookingSurveyPhotoDto>
    /**
     * Unlike uploadPhoto, this exposes the raw Response, leaving status checks to the caller.
     */
    fun uploadPhotoAsFlow(externalId: RequestBody, imageFile: RequestBody):Flow<Response<BookingSurveyPhotoDto>>

    fun submitPostProjectReviewAsFlow(postProjectReviewDTO: PostProjectReviewDTO): Flow<Boolean>
    /**
     * The four invoice calls here share their inputs. Only this one and submitInvoiceRequest
     * accept getDynamicInvoice and saveInterview, which default to false. Every optional argument
     * defaults to null or false, so callers need only taskInterview, serviceRequest and
     * userSelectedDate.
     */
    suspend fun submitDynamicInvoiceFlow(taskInterview: HandyTaskInterview?, serviceRequest: ServiceRequest, userSelectedDate: Date?, extras: List<ExtrasDto>?=null, totalDurationMinutes : Int?=null, couponCode:String?=null, templateId :Int?= null, getDynamicInvoice: Boolean = false, dynamicQuestionAnswers : List<Element> ?= null, dynamicSurveyElements: List<Question>? = null, dynamicInterviewPayload: DynamicInterviewPayload? = null, saveInterview: Boolean = false): Flow<HandyInvoiceResponseDto>
    fun submitInvoiceRequest(taskInterview: HandyTaskInterview?, serviceRequest: ServiceRequest, userSelectedDate: Date?, extras: List<ExtrasDto>?=null, totalDurationMinutes : Int?=null, couponCode:String?=null, templateId :Int?= null, getDynamicInvoice: Boolean = false, dynamicQuestionAnswers : List<Element> ?= null, dynamicSurveyElements: List<Question>? = null, dynamicInterviewPayload: DynamicInterviewPayload? = null, saveInterview: Boolean = false): Single<HandyInvoiceResponseDto>
    /**
     * Omits getDynamicInvoice and saveInterview, and reports progress through StatusResource.
     */
    fun submitInvoiceRequestFlow(taskInterview: HandyTaskInterview?, serviceRequest: ServiceRequest, userSelectedDate: Date?, extras: List<ExtrasDto>?=null, totalDurationMinutes : Int?=null, couponCode:String?=null, templateId :Int?= null,  dynamicQuestionAnswers : List<Element> ?= null, dynamicSurveyElements: List<Question>? = null, dynamicInterviewPayload: DynamicInterviewPayload? = null): Flow<StatusResource<HandyInvoiceResponseDto>>
    /**
     * Returns a Result, so a failed request is a value rather than a thrown exception.
     */
    suspend fun submitInvoiceRequestResult(taskInterview: HandyTaskInterview?, serviceRequest: ServiceRequest, userSelectedDate: Date?, extras: List<ExtrasDto>?=null, totalDurationMinutes : Int?=null, couponCode:String?=null, templateId :Int?= null, dynamicQuestionAnswers : List<Element> ?= null, dynamicSurveyElements: List<Question>? = null, dynamicInterviewPayload: DynamicInterviewPayload? = null): Result<HandyInvoiceResponseDto>

    /**
     * One invoice per plan frequency for the same task, start time and extras; any failed call
     * fails the whole map.
     */
    fun getFrequencyPrices(taskInterview: HandyTaskInterview, serviceRequest: ServiceRequest, startsAt: Date, selectedExtras: List<ExtrasDto>?): Single<Map<Frequency, HandyInvoiceResponseDto>>

    /**
     * Signals only completion or error, and carries no response body.
     */
    fun submitPostProjectReviewRating( postProjectReviewDTO: PostProjectReviewDTO): Completable
    fun deletePhoto(externalId: String, photoId: String):Single<ResponseBody>
    /**
     * Suspend form of deletePhoto that returns the raw Response for status checks.
     */
    suspend fun deletePhotoAsSuspend(externalId: String, photoId: String): Response<ResponseBody>

    /**
     * OPT_IN and OPT_OUT differ (10 and 11), while REASON_CODE and OPT_OUT share the value 11, so
     * a comparison with one also matches the other.
     */
    companion object {
        const val REASON_CODE = 11L
        const val OPT_IN = 10L
        const val OPT_OUT = 11L
    }
}
