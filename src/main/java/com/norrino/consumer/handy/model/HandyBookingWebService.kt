/*
 * Declares the Retrofit contract for the consumer app's booking features: survey responses and
 * photos, booking creation and details, cancellation, ratings, invoices, payment transactions,
 * rescheduling and pro assignment. Many endpoints appear more than once with the same path. The
 * copies differ in call style (bare body, suspend, Flow or Single) and in whether entityId and
 * entityHash query values are sent. The nested Util object builds one shared Gson with a custom
 * AnswerValueHolder serializer and a fixed date pattern. It passes that Gson, the interface class
 * and any interceptors to ConsumerWebserviceFactory and casts the result back to this interface,
 * which callers then use.
 */
package com.norrino.consumer.handy.model

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.fixedpricepath.flexscheduling.model.TimeWindow
import com.norrino.consumer.fixedpricepath.model.AnswerValueHolder
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyRequestDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.FpBundleCreateBookingsRequestDto
import com.norrino.consumer.fixedpricepath.model.FpBundleCreateBookingsResponseDto
import com.norrino.consumer.fixedpricepath.model.GetDynamicInvoiceDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyCreateBookingRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyCreateDynamicBookingRequestDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.projectsredesign.model.PostProjectReviewDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface HandyBookingWebService {
    /**
     * Wrapping the DTO in Response lets a collector read the status code and error body of a
     * non-2xx reply; in that case the body is null. This variant sends no entity parameters.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/myha/{consumerId}/responses/{bookingId}")
    fun getBookingResponsesAsFlow(@Path("consumerId") consumerId: Long,
                          @Path("bookingId") bookingId: String): Flow<Response<BookingSurveyResponsesDto>>

    /**
     * Suspend form of the same GET that also sends entityId and entityHash. Because it returns the
     * DTO itself, a non-2xx reply surfaces as an HttpException rather than as a value.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/myha/{consumerId}/responses/{bookingId}")
    suspend fun getBookingResponsesV2(@Path("consumerId") consumerId: Long,
                              @Path("bookingId") bookingId: String,
                              @Query("entityId") entityId: Long,
                              @Query("entityHash") entityHash: String): BookingSurveyResponsesDto

    /**
     * Non-suspend twin of getBookingResponsesV2 with the same path and query values. It returns
     * the DTO unwrapped, so the caller gets no status code.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/myha/{consumerId}/responses/{bookingId}")
    fun getBookingResponses(@Path("consumerId") consumerId: Long,
                            @Path("bookingId") bookingId: String,
                            @Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String): BookingSurveyResponsesDto

    /**
     * The reply is converted into a bare Boolean. The email travels in the URL query string.
     */
    @GET("/resource/consandroid/myha/responses/experiment/{srOid}")
    fun getBookingResponsesABTest(@Path("srOid")srOid: Long,
                            @Query("email")email : String,
                            @Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String): Boolean



    /**
     * Posts to the path that the GET variants read. The Boolean recurring is sent as the text true
     * or false, and the Flow emits only the parsed reply, without status details.
     */
    @POST("/resource/consandroid/myha/{consumerId}/responses/{bookingId}")
    fun updateBookingResponsesAsFlow(@Path("consumerId") consumerId: Long,
                             @Path("bookingId") bookingId: String,
                             @Query("recurring") recurring: Boolean,
                             @Body body: BookingSurveyRequestDto): Flow<BookingSurveyResponsesDto>

    /**
     * Entity-aware twin of updateBookingResponsesAsFlow. Any AnswerValueHolder values inside the
     * body are written by the serializer registered in Util, provided the factory converts with
     * that Gson.
     */
    @POST("/resource/consandroid/myha/{consumerId}/responses/{bookingId}")
    fun updateBookingResponses(@Path("consumerId") consumerId: Long,
                               @Path("bookingId") bookingId: String,
                               @Query("entityId") entityId: Long,
                               @Query("entityHash") entityHash: String,
                               @Query("recurring") recurring: Boolean,
                               @Body body: BookingSurveyRequestDto): BookingSurveyResponsesDto

    /**
     * Returns Any, so callers get no typed fields. The object that comes back depends on the
     * converter the factory sets up.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/create/{srOid}")
    fun postCreateBooking(@Path("srOid") srOid: Long,
                          @Body body: HandyCreateBookingRequestDto,
                          @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String
    ): Any

    /**
     * Same body, query values and untyped reply as postCreateBooking, sent to the
     * createWithPayMethod path instead.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/createWithPayMethod/{srOid}")
    fun postCreateBookingWithExistingPayMethod(@Path("srOid") srOid: Long,
                                               @Body body: HandyCreateBookingRequestDto,
                                               @Query("entityId") entityId: Long,
                                               @Query("entityHash") entityHash: String
    ): Any

    /**
     * Uses the dynamic-booking path with its own request DTO; the reply is again untyped.
     */
    @POST("/resource/consandroid/fulfill-external/v1/dynamic-booking/{srOid}")
    fun postCreateDynamicBooking(@Path("srOid") srOid: Long,
                                 @Body body: HandyCreateDynamicBookingRequestDto,
                                 @Query("entityId") entityId: Long,
                                 @Query("entityHash") entityHash: String
    ): Any

    /**
     * Suspend form of postCreateDynamicBooking that can also send X-verification-token. When token
     * is null, Retrofit leaves the header out, so calls with and without a token both go through
     * this method.
     */
    @POST("/resource/consandroid/fulfill-external/v1/dynamic-booking/{srOid}")
    suspend fun postCreateDynamicBookingV2(
        @Path("srOid") srOid: Long,
        @Body body: HandyCreateDynamicBookingRequestDto,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Header("X-verification-token") token: String?
    ): Any

    /**
     * The only create call here with a typed reply, so its result can be read field by field.
     */
    @POST("/resource/consandroid/fulfill-external/fpbundles/bookings/{srOid}")
    fun postCreateBundlesBookings(@Path("srOid") srOid: Long,
                                  @Body body: FpBundleCreateBookingsRequestDto,
                                  @Query("entityId") entityId: Long,
                                  @Query("entityHash") entityHash: String
    ): FpBundleCreateBookingsResponseDto

    /**
     * The query key here is entityID with a capital ID. Keys are sent exactly as written, so this
     * differs from the entityId key most other methods use.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/details/{sroid}")
    fun getBookingDetails(@Path("sroid") sroid: Long,
                          @Query("entityID") entityId: Long,
                          @Query("entityHash") entityHash: String): HandyBookingDetailsDTO

    /**
     * userId and extBookingId both travel as query values, alongside the entityID and entityHash
     * pair, which uses the capitalized key.
     */
    @GET("/resource/consandroid/fulfill-external/geoTracking")
    fun getGeoTracking(@Query("userId") userId: Long,
                       @Query("extBookingId") extBookingId: String,
                       @Query("entityID") entityId: Long,
                       @Query("entityHash") entityHash: String): HandyGeoTrackingDTO

    /**
     * Takes the user id only in the path and sends no entity parameters.
     */
    @GET("/resource/consandroid/fulfill-external/proRating/{userId}")
    fun getPreRateInfo(@Path("userId") userId: Long): Flow<HandyPreRateInfoDTO>

    /**
     * srOid and externalId are both path segments, in that order. Swapping the arguments produces
     * a different URL rather than an error.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/precancel/{srOid}/{externalId}")
    fun getPreCancellationData(@Path("srOid") srOid: Long,
                               @Path("externalId") externalId: String,
                               @Query("entityId") entityId: Long,
                               @Query("entityHash") entityHash: String): HandyBookingCancellationReasonsDTO

    /**
     * v2 path with no entity parameters, exposed as a Flow of the same DTO that
     * getPreCancellationData returns.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/v2/precancel/{srOid}/{externalId}")
    fun getPreCancellationDataV2(@Path("srOid") srOid: Long,
                               @Path("externalId") externalId: String) :Flow<HandyBookingCancellationReasonsDTO>

    /**
     * The recurring booking id is a String path segment. Retrofit URL-encodes path values by
     * default, so characters such as a slash are escaped.
     */
    @GET("/resource/consandroid/fulfill-external/recurringBookings/{recurringBookingId}/cancellationData")
    fun getPlanCancellationData(@Path("recurringBookingId") recurringBookingId: String,
                                @Query("entityID") entityId: Long,
                                @Query("entityHash") entityHash: String): HandyRecurringBookingCancellationReasonsDTO

    /**
     * Returns the raw ResponseBody, which holds the connection until it is read or closed. Callers
     * must consume or close it.
     */
    @POST("/resource/consandroid/fulfill-external/recurringBookings/postCancelRecurBooking/{recurringBookingId}/cancel")
    fun postCancelRecurringBooking(@Path("recurringBookingId") recurringBookingId: String,
                                   @Body body: HandyRecurringBookingCancellationRequestDTO,
                                   @Query("entityId") entityId: Long,
                                   @Query("entityHash") entityHash: String): ResponseBody

    /**
     * Same cancel endpoint, wrapped as Flow<Response<ResponseBody>> so collectors can check the
     * status code.
     */
    @POST("/resource/consandroid/fulfill-external/recurringBookings/postCancelRecurBooking/{recurringBookingId}/cancel")
    fun postCancelRecurringBookingAsFlow(@Path("recurringBookingId") recurringBookingId: String,
                                   @Body body: HandyRecurringBookingCancellationRequestDTO,
                                   @Query("entityId") entityId: Long,
                                   @Query("entityHash") entityHash: String): Flow<Response<ResponseBody>>

    /**
     * Cancels a single booking. The booking identifiers travel in the request body, not the path;
     * only the entity values go in the query.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/cancel")
    fun postCancelBooking(@Body body: HandyBookingCancellationRequestDTO,
                          @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String): HandyBookingCancellationDTO

    /**
     * Flow twin of postCancelBooking that sends only the body.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/cancel")
    fun postCancelBookingAsFlow(@Body body: HandyBookingCancellationRequestDTO): Flow<HandyBookingCancellationDTO>

    /**
     * Uses the entityID spelling. The rating is the body, and the reply is returned raw and
     * unread.
     */
    @POST("/resource/consandroid/fulfill-external/proRating/submit")
    fun submitRating(@Query("entityID") entityId: Long,
                     @Query("entityHash") entityHash: String,
                     @Body request: HandyRateRequestDTO): ResponseBody

    /**
     * Same submit endpoint with the body only, wrapped in Response so the status can be checked.
     */
    @POST("/resource/consandroid/fulfill-external/proRating/submit")
    fun submitRatingAsFlow( @Body request: HandyRateRequestDTO): Flow<Response<ResponseBody>>

    /**
     * PATCH to the same path that submitRating POSTs to, carrying a PostProjectReviewDTO; the verb
     * is what tells the two requests apart.
     */
    @PATCH("/resource/consandroid/fulfill-external/proRating/submit")
    fun submitPostProjectReviewRating(@Query("entityID") entityId: Long,
                     @Query("entityHash") entityHash: String,
                     @Body request: PostProjectReviewDTO): ResponseBody

    /**
     * Body-only Flow twin of submitPostProjectReviewRating.
     */
    @PATCH("/resource/consandroid/fulfill-external/proRating/submit")
    fun submitPostProjectReviewRatingAsFLow(@Body request: PostProjectReviewDTO):Flow<Response<ResponseBody>>

    @DELETE("/resource/consandroid/myha/{consumerId}/photos/{externalId}/{photoId}")
    @Headers("Content-type: application/json")
    fun deletePhoto(@Path("consumerId") consumerId: Long,
                    @Path("externalId") externalId: String,
                    @Path("photoId") photoId: String,
                    @Query("entityId") entityId: Long,
                    @Query("entityHash") entityHash: String) : ResponseBody

    /**
     * Suspend version without entity parameters. Returning Response<ResponseBody> means a non-2xx
     * reply comes back as a value instead of throwing, and its body still needs closing.
     */
    @DELETE("/resource/consandroid/myha/{consumerId}/photos/{externalId}/{photoId}")
    @Headers("Content-type: application/json")
    suspend fun deletePhotoAsSuspend(@Path("consumerId") consumerId: Long,
                    @Path("externalId") externalId: String,
                    @Path("photoId") photoId: String) : Response<ResponseBody>

    /**
     * r_username and r_accesskey are sent as URL query values, next to the entity pair.
     */
    @GET("/resource/consandroid/fulfill-external/handy/ratings-reviews/task/{taskOid}")
    fun getRatingsReviews(@Path("taskOid") taskOid: Long,
                          @Query("r_username") username: String,
                          @Query("r_accesskey") accessKey: String,
                          @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String): HandyRatingReviewDto

    /**
     * The booking id goes in the path, while the note itself is the request body.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/{bookingId}/noteToPro")
    fun updateNoteToPro(@Body body: HandyNoteToProRequestDTO,
                        @Path("bookingId") bookingId: String,
                        @Query("entityId") entityId: Long,
                        @Query("entityHash") entityHash: String): ResponseBody

    /**
     * The part name embeds quotes, so Retrofit writes the Content-Disposition as name "r_file"
     * with filename "photo.jpg", which makes the part a file upload. Every upload carries that
     * filename whatever its content, and its media type comes from the RequestBody. externalId is
     * sent as a separate part.
     */
    @Multipart
    @POST("/resource/consandroid/myha/{consumerId}/photos")
    fun uploadPhoto(@Path("consumerId") consumerId: Long,
                    @Part("r_externalId") externalId: RequestBody,
                    @Part("r_file\"; filename=\"photo.jpg\"") imageFile: RequestBody): Flow<Response<BookingSurveyPhotoDto>>

    /**
     * Overload with the same multipart parts plus entity query values. It returns an RxJava Single
     * that either emits the parsed photo DTO once or fails.
     */
    @Multipart
    @POST("/resource/consandroid/myha/{consumerId}/photos")
    fun uploadPhoto(@Path("consumerId") consumerId: Long,
                    @Query("entityId") entityId: Long,
                    @Query("entityHash") entityHash: String,
                    @Part("r_externalId") externalId: RequestBody,
                    @Part("r_file\"; filename=\"photo.jpg\"") imageFile: RequestBody): Single<BookingSurveyPhotoDto>



    /**
     * The whole invoice request is in the body. The non-suspend and suspend forms share this path.
     */
    @POST("/resource/consandroid/fulfill-external/invoice/get-invoice")
    fun postBookingInvoice(@Body body: GetInvoiceDto): HandyInvoiceResponseDto

    /**
     * Suspend twin of postBookingInvoice; a non-2xx reply throws HttpException.
     */
    @POST("/resource/consandroid/fulfill-external/invoice/get-invoice")
    suspend fun postBookingInvoiceNew(@Body body: GetInvoiceDto): HandyInvoiceResponseDto

    /**
     * Both entityHash and the result are nullable. Retrofit skips null query values, so a null
     * entityHash drops that key from the URL.
     */
    @GET("/resource/consandroid/fulfill-external/invoice/get-saved-invoice")
    fun getSavedInvoiceData(
        @Query("email") email: String, @Query(
            "taskOid"
        ) taskOid: Long, @Query(
            "entityId"
        ) entityId: Long, @Query("entityHash") entityHash: String?
    ): GetInvoiceDto?

    @POST("/resource/consandroid/fulfill-external/initiateTransactionPreSR")
    fun initiateTransactionPreSR(
        @Query("r_username") username: String,
        @Query("r_accesskey") accessKey: String,
        @Query(
            "entityId"
        ) entityId: Long, @Query("entityHash") entityHash: String?,
        @Body body: CreateExternalTransactionDto
    ): ExternalTransactionDto

    /**
     * Suspend form of initiateTransactionPreSR with the same parameters. A null entityHash is
     * likewise left out of the query.
     */
    @POST("/resource/consandroid/fulfill-external/initiateTransactionPreSR")
    suspend fun initiateTransactionPreSRNew(
        @Query("r_username") username: String,
        @Query("r_accesskey") accessKey: String,
        @Query(
            "entityId"
        ) entityId: Long, @Query("entityHash") entityHash: String?,
        @Body body: CreateExternalTransactionDto
    ): ExternalTransactionDto


    /**
     * Unlike the PreSR calls, the entity pair here is non-null and there are no r_username or
     * r_accesskey values; the reply is returned raw.
     */
    @POST("/resource/consandroid/fulfill-external/initiateTransaction")
    fun initiateTransaction(
        @Body createExternalTransactionDto: CreateExternalTransactionDto,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String): ResponseBody

    /**
     * Suspend call to the same endpoint as initiateTransaction. The reply comes back untyped as
     * Any, and a non-2xx status throws.
     */
    @POST("/resource/consandroid/fulfill-external/initiateTransaction")
    suspend fun initiateTransactionAsFlow(
        @Body createExternalTransactionDto: CreateExternalTransactionDto,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String): Any

    /**
     * The Int transaction id goes in the path, and an ExternalTransactionDto is both the body sent
     * and the type parsed from the reply.
     */
    @PUT("/resource/consandroid/fulfill-external/transactions/{transactionId}")
    fun updateTransaction(
        @Path("transactionId") transactionId: Int,
        @Query("r_username") username: String,
        @Query("r_accesskey") accessKey: String,
        @Query(
            "entityId"
        ) entityId: Long, @Query("entityHash") entityHash: String?,
        @Body body: ExternalTransactionDto
    ): ExternalTransactionDto


    /**
     * The external booking id is the only input; it returns the reasons type that pairs with
     * unassignPro below.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/{externalId}/pro_unassignment_reasons")
    fun unassignProReasons(@Path("externalId") externalId: String): Flow<UnassignProReasonsResponse>

    /**
     * Kotlin callers that omit isRecurringBooking send false, because the default is filled in
     * before Retrofit sees the call. Java callers must pass the value.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/{externalId}/unassign_provider")
    fun unassignPro(@Path("externalId") externalId: String, @Body unassign: UnassignProRequest, @Query("isRecurringBooking") isRecurringBooking: Boolean = false): Flow<Response<ResponseBody>>

    /**
     * Both values are plain strings, so the caller formats selectedDateTime and duration. The
     * reply is parsed as a JSON array of TimeWindow.
     */
    @GET("/resource/consandroid/fulfill-external/time-windows")
    suspend fun getTimeWindows(@Query("selectedDateTime") selectedDateTime: String, @Query("duration") duration: String): List<TimeWindow>

    /**
     * saveInterview is sent as true or false. The non-suspend and suspend forms share the path,
     * body and reply type.
     */
    @POST("/resource/consandroid/fulfill-external/v1/dynamic-invoice")
    fun getDynamicInvoice(@Body body: GetDynamicInvoiceDto, @Query("saveInterview") saveInterview: Boolean): HandyInvoiceResponseDto

    @POST("/resource/consandroid/fulfill-external/v1/dynamic-invoice")
    suspend fun getDynamicInvoiceNew(
        @Body body: GetDynamicInvoiceDto,
        @Query("saveInterview") saveInterview: Boolean
    ): HandyInvoiceResponseDto

    /**
     * The booking id goes in the path and the request details in the body; the Response wrapper
     * exposes the status.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/{bookingId}/reschedule_request")
    fun rescheduleBookingWithProAsFlow(@Path("bookingId") bookingId: String,
                                 @Body request: RescheduleRequestWithProDto): Flow<Response<ResponseBody>>

    /**
     * Uses the same entityID spelling as the other fulfill-external GETs, and shares its URL with
     * preRescheduleBookingFlow.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/prereschedule/{srOid}/{externalId}")
    fun preRescheduleBooking(@Path("srOid") srOid: Long,
                                  @Path("externalId") externalId: String,
                               @Query("entityID") entityId: Long,
                               @Query("entityHash") entityHash: String): HandyRescheduleInfoDTO

    /**
     * Flow form of preRescheduleBooking, returning the same DTO.
     */
    @GET("/resource/consandroid/fulfill-external/bookings/prereschedule/{srOid}/{externalId}")
    fun preRescheduleBookingFlow(@Path("srOid") srOid: Long,
                             @Path("externalId") externalId: String,
                             @Query("entityID") entityId: Long,
                             @Query("entityHash") entityHash: String): Flow<HandyRescheduleInfoDTO>

    /**
     * Every identifier travels in the body. The Flow yields a typed reply rather than a raw body.
     */
    @POST("/resource/consandroid/fulfill-external/bookings/reschedule")
    fun rescheduleBookingAsFlow(@Body request: HandyRescheduleBookingWithAnyoneRequestDto): Flow<HandyRescheduleResponseDTO>

    /**
     * Body-only POST; the Flow carries the Response wrapper so the status can be checked.
     */
    @POST("/resource/consandroid/fulfill-external/preference")
    fun updateProPreference(@Body preferenceProRequest: PreferenceProRequest): Flow<Response<ResponseBody>>

    /**
     * The Content-type header is sent unchanged on this GET. The recurring id is a path segment
     * under myha/v1.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/myha/v1/recurringBooking/{externalRecurringId}/bookings")
    suspend fun getUpcomingRecurringBookings(@Path("externalRecurringId") externalRecurringId: String,
                                     @Query("entityId") entityId: Long,
                                     @Query("entityHash") entityHash: String
    ): RecurringBookingResponseDto

    /**
     * Each path key must match its placeholder exactly, including reschedule_request_id with its
     * underscores. The Int id is written in decimal.
     */
    @PUT("/resource/consandroid/fulfill-external/bookings/{externalBookingId}/reschedule_request/{reschedule_request_id}")
    fun respondProInitiatedRescheduleBookingAsFlow(@Path("externalBookingId") externalBookingId: String,
                                   @Path("reschedule_request_id") rescheduleRequestId: Int,
                                   @Body request : ProInitiatedRescheduleBookingRequestDto
    ):Flow<Response<ResponseBody>>

    /**
     * As a Kotlin object, Util is built once on first use, so every service created through it
     * shares the same Gson.
     */
    object Util {
        // Public, so other code can reach the same AnswerValueSerializer instance that the Gson
        // below uses.
        val  serializer = AnswerValueSerializer()
        // registerTypeAdapter covers AnswerValueHolder itself, not its subclasses. java.util.Date
        // fields are written and parsed with this pattern, where Z writes the zone offset in the
        // form +0100.
        private val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            .registerTypeAdapter(AnswerValueHolder::class.java, serializer)
            .create()

        // JvmStatic lets Java call Util.createWebservice(context) directly instead of going
        // through Util.INSTANCE.
        @JvmStatic
        fun createWebservice(context: Context): HandyBookingWebService {
            return createRetrofit2AuthWebservice(context)
        }
        // The interceptors are spread into the factory's named vararg. A call with none passes an
        // empty array; null entries are dropped.
        fun createRetrofit2AuthWebservice(context: Context, vararg interceptor: Interceptor?): HandyBookingWebService {
            // A new factory is built on each call. Its result is cast to this interface, so a
            // result of any other type fails here with ClassCastException.
            val webServiceFactory = ConsumerWebserviceFactory<HandyBookingWebService>()
            // Remaining optional factory parameters keep their defaults
            return webServiceFactory.createRetrofit2AuthWebservice(
                context,
                HandyBookingWebService::class.java,
                1,
                gson,
                interceptorsForConfig = *interceptor.filterNotNull().toTypedArray()
            ) as HandyBookingWebService
        }
    }
}
