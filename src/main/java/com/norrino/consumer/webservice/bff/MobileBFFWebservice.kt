/*
 * Declares the Retrofit endpoints of the consumer mobile BFF, each naming the customer through the
 * entityId and entityHash query parameters. Calls return either a raw Call, a body directly, or a
 * body from a suspend function. The nested factory builds an implementation through
 * ConsumerWebserviceFactory with a new default Gson. There are two invoice methods that post the
 * same body to the same path, and they differ only in that one is a suspend function.
 */
package com.norrino.consumer.webservice.bff

import android.content.Context

import com.google.gson.Gson
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.payapro.model.MembershipQuoteRequest
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import okhttp3.Interceptor
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MobileBFFWebservice {

    /**
     * The experiment name goes in the path. The result is a raw Call, so nothing is sent until the
     * caller executes or enqueues it. By default the body is an empty string.
     */
    @POST("/resource/consandroid/consumer-mobile-bff/consumer/{experimentName}")
    fun assignExperimentGroup(
        @Path("experimentName") experimentName: String,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body emptyString: String = ""
    ): Call<ResponseBody>

    /**
     * Posts a referral code for the identified customer. The response pairs the referred and
     * referrer entities.
     */
    @POST("/resource/consandroid/consumer-mobile-bff/referral")
    fun postReferralAssociation(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body requestDto: ReferralAssociationRequestDTO
    ): ReferralAssociationResponseDTO

    /**
     * Gets the leads for a given customer id
     **/
    @GET("/resource/consandroid/consumer-mobile-bff/consumer/v2/leads")
    fun getAllLeadsForConsumer(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?,
        @Query("startRow") startRow: Long,
        @Query("countLimit") countLimit: Long,
        @Query("checkMessagingEligibility") checkMessagingEligibility: Boolean = true

    ): List<InboxComposeDTO>


    /**
     * Posts a membership quote request for the identified customer and returns the parsed quote.
     */
    @POST("/resource/consandroid/consumer-mobile-bff/angipay/membership/quote")
    fun postMembershipQuote(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?,
        @Body request: MembershipQuoteRequest
    ): MembershipQuoteResponse

    /**
     * Gets the Invoice for the given request body
     **/
    @POST("/resource/consandroid/consumer-mobile-bff/invoice")
    fun postGetInvoice(
        @Body body: GetInvoiceDto,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): GetInvoiceResponseDTO

    /**
     * Gets the Invoice for the given request body
     **/
    @POST("/resource/consandroid/consumer-mobile-bff/invoice")
    suspend fun postGetInvoiceNew(
        @Body body: GetInvoiceDto,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): GetInvoiceResponseDTO

    /**
     * createWebservice takes no interceptors, while createRetrofit2AuthWebservice accepts any
     * number of them.
     */
    interface Factory {
        fun createWebservice(context: Context): MobileBFFWebservice
        fun createRetrofit2AuthWebservice(context: Context, vararg interceptor: Interceptor): MobileBFFWebservice
    }

    class FactoryImpl : Factory {
        /**
         * Delegates with no interceptors, so both entry points build the service the same way.
         */
        override fun createWebservice(context: Context) = createRetrofit2AuthWebservice(context)

        /**
         * Spreads the vararg back into the shared factory. Each call gets a fresh default Gson, so
         * no custom type adapters are registered here.
         */
        override fun createRetrofit2AuthWebservice(context: Context, vararg interceptor: Interceptor) =
            ConsumerWebserviceFactory<MobileBFFWebservice>().createRetrofit2AuthWebservice(
                context,
                MobileBFFWebservice::class.java,
                gson = Gson(),
                interceptorsForConfig = *interceptor
            )

    }
}
