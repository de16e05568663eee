/*
 * Retrofit declarations for the payments service, built by FactoryImpl through the auth variant of
 * ConsumerWebserviceFactory for the "payments" host. Many calls name the consumer twice, as a user
 * id in the path and as entityId and entityHash query values. The Rx calls return Single or
 * Completable. The suspend variants return the body itself and throw on a failed response instead.
 * A payment is charged through postPaymentV3, postPayment or postPaymentWithExistingCard, while
 * getPaymentInfo, postTransactionPaymentStatus and associateConsumerToPFAPayment address one
 * payment by its uuid.
 */
package com.norrino.consumer.payapro.webservice

import android.content.Context
import com.norrino.consumer.entity.PaymentPatchRequest
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.model.AssociateCardRequest
import com.norrino.consumer.payapro.model.ConsumerExistsResponseDTO
import com.norrino.consumer.payapro.model.CreateUserRequest
import com.norrino.consumer.payapro.model.EmailReceiptRequest
import com.norrino.consumer.payapro.model.EmailReceiptResponse
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.model.SavePaymentRequestDTO
import com.norrino.consumer.payapro.model.ServiceGuaranteeEligibilityDTO
import com.norrino.consumer.payapro.model.TransactionPaymentStatusRequestDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The payments service (pay a pro, saved cards, payment requests, receipts). It lives on its own
 * host: the test settings' "payments" host.
 */
interface PaymentsWebservice {

    /**
     * The consumer goes only into query values here, not the path, and the body is the one
     * getPayProRequestDTO builds.
     */
    @POST("/resource/payments/v3/charge")
    fun postPaymentV3(@Body request: PayProV3RequestDTO, @Query("entityId") entityId: Long,
                      @Query("entityHash") entityHash: String?): Single<ChargeV3ResponseDTO>

    /**
     * userId fills the path while entityId and entityHash go in the query, so both ids are sent.
     */
    @POST("/resource/payments/consumer/{userId}/charge")
    fun postPayment(@Path("userId") userId: Long, @Body request: PayProRequestDTO,
                    @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?): Single<ChargeResponseDTO>

    /**
     * Same path plus /existing-card; the body names the saved card through its
     * PaymentMethodResponseDTO field.
     */
    @POST("/resource/payments/consumer/{userId}/charge/existing-card")
    fun postPaymentWithExistingCard(@Path("userId") userId: Long, @Body request: PayProExistingCardRequestDTO,
                                    @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?): Single<ChargeResponseDTO>

    /**
     * amount is a Long here, while the charge bodies carry Int amounts. Retrofit leaves out null
     * query values, so srOid, coupon or projectType can be dropped.
     */
    @GET("/resource/payments/consumer/{userId}/quote")
    fun getQuote(@Path("userId") userId: Long, @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                 @Query("amount") amount: Long, @Query("srOid") srOid: Long?, @Query("coupon") coupon: String?,
                 @Query("projectType") projectType: String?): Single<PaymentQuoteDTO>

    /**
     * Retrofit repeats a List query once per element, e.g. spIds=1&spIds=2. isProEligible then
     * reads the answer pro by pro.
     */
    @GET("/resource/payments/providers/eligibility")
    fun getProsEligibility(@Query("spIds") proIds: List<Long>): Single<ProEligibilityResponseDTO>

    /**
     * Ids are passed as Strings here, and the result carries only success or failure.
     */
    @PUT("/resource/payments/providers/{spId}/eligibility")
    fun changeProEligibility(@Path("spId") spId: String, @Query("entityId") userId: String,
                             @Query("entityHash") userHash: String?): Completable

    /**
     * Each pro list is a single String query value and is sent exactly as given.
     */
    @GET("/resource/payments/providers/enabled")
    fun isProvidersEnabled(@Query("entityId") userId: Long, @Query("entityHash") userHash: String?,
                           @Query("haSpIds") hASpIds: String, @Query("alSpIds") aLSpIds: String): Single<List<ProviderEnabledResponse>>

    @GET("/resource/payments/consumer/{userId}/exists")
    fun getConsumerExists(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String?): Single<ConsumerExistsResponseDTO>

    /**
     * Suspend form of getConsumerExists: the same request, returning the DTO directly.
     */
    @GET("/resource/payments/consumer/{userId}/exists")
    suspend fun getConsumerExistsNew(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                                     @Query("entityHash") entityHash: String?): ConsumerExistsResponseDTO

    /**
     * Unlike the other consumer calls it sends no entityId query, only the path id and entityHash.
     */
    @POST("/resource/payments/consumer/{userId}")
    fun createUser(@Path("userId") userId: Long, @Query("entityHash") userHash: String?,
                   @Body createUserRequest: CreateUserRequest): Completable

    @GET("/resource/payments/consumer/{userId}/payment-methods")
    fun getPaymentMethods(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String?): Single<List<PaymentMethodResponseDTO>>

    /**
     * Suspend form of getPaymentMethods, with the same path and queries.
     */
    @GET("/resource/payments/consumer/{userId}/payment-methods")
    suspend fun getPaymentMethodsNew(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                                     @Query("entityHash") entityHash: String?): List<PaymentMethodResponseDTO>

    /**
     * Carries no path or query ids; everything is in the body.
     */
    @POST("/resource/payments/payment-methods")
    fun savePaymentMethod(@Body request: SavePaymentRequestDTO): Completable

    @POST("/resource/payments/cards/associate")
    fun associateCardWithConsumer(@Body request: AssociateCardRequest): Completable

    /**
     * Sends entityId without entityHash, like the other request and history lookups here.
     */
    @GET("/resource/payments/consumer/{userId}/requests")
    fun getAllPaymentRequests(@Path("userId") userId: Long, @Query("entityId") entityId: Long): Single<List<PaymentInfoDTO>>

    @GET("/resource/payments/consumer/{userId}/requests/sp/{spId}")
    fun getPaymentRequestsForPro(@Path("userId") userId: Long, @Path("spId") spId: Long,
                                 @Query("entityId") entityId: Long): Single<List<PaymentInfoDTO>>

    @GET("/resource/payments/consumer/{userId}/requests/sr/{srOid}")
    suspend fun getPaymentRequestForSR(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                                       @Path("srOid") srOid: Long): List<PaymentInfoDTO>

    @GET("/resource/payments/consumer/{userId}/history")
    fun getPaymentsHistory(@Path("userId") userId: Long, @Query("entityId") entityId: Long,
                           @Query("pageSize") pageSize: Int, @Query("pageNum") pageNum: Int): Single<List<PaymentInfoDTO>>

    /**
     * userId fills the path and userId2 is sent as entityId; status goes as given.
     */
    @GET("/resource/payments/consumer/{userId}/payments")
    fun getPaymentsWithPagination(@Path("userId") userId: Long, @Query("entityId") userId2: Long,
                                  @Query("entityHash") userHash: String?, @Query("status") status: String,
                                  @Query("pageSize") pageSize: Int, @Query("pageNum") pageNum: Int): Single<List<PaymentInfoDTO>>

    /**
     * Looks a payment up by uuid alone, with no consumer ids.
     */
    @GET("/resource/payments/payment/{paymentUuid}")
    fun getPaymentInfo(@Path("paymentUuid") paymentUUID: String): Single<PaymentInfoDTO>

    @POST("/resource/payments/payment/{paymentUuid}/status")
    fun postTransactionPaymentStatus(@Path("paymentUuid") paymentUuid: String,
                                     @Body request: TransactionPaymentStatusRequestDTO): Completable

    @PATCH("/resource/payments/payment/{paymentUuid}")
    fun associateConsumerToPFAPayment(@Path("paymentUuid") paymentUuid: String,
                                      @Body request: PaymentPatchRequest): Completable

    @POST("/resource/payments/receipt/email")
    fun postEmailReceipt(@Body request: EmailReceiptRequest): Single<EmailReceiptResponse>

    /**
     * The paymentUuid in the reply may be null, and getPayProRequestDTO prefers a uuid passed to
     * it over the ones it holds.
     */
    @POST("/resource/payments/consumer/{userId}/payment-id")
    fun requestPaymentId(@Path("userId") userId: Long): Single<ChargeV3IDResponse>

    /**
     * srOid goes in the path, while the user id and hash are String query values.
     */
    @GET("/resource/payments/sr/{srOid}/service-guarantee")
    fun getServiceRequestServiceGuaranteeEligibility(@Path("srOid") srOid: Long, @Query("entityId") userId: String,
                                                     @Query("entityHash") userHash: String?): Single<ServiceGuaranteeEligibilityDTO>

    @GET("/resource/payments/consumer/{userId}/service-request")
    fun getServiceRequest(@Path("userId") userId: Long, @Query("entityHash") userHash: String?): Single<ServiceRequest>

    /**
     * Callers obtain the service from a Context, so a different Factory can be put in
     * FactoryImpl's place.
     */
    interface Factory {
        fun createWebservice(context: Context): PaymentsWebservice
    }

    class FactoryImpl : Factory {
        /**
         * hostIdentifier selects the payments host rather than the factory's default one.
         */
        override fun createWebservice(context: Context): PaymentsWebservice =
            ConsumerWebserviceFactory<PaymentsWebservice>().createRetrofit2AuthWebservice(
                context, PaymentsWebservice::class.java, hostIdentifier = "payments")
    }
}
