/*
 * Declares Retrofit calls for pre-priced orders, payments and combined pricing, each returning an
 * RxJava Single of the decoded DTO. Every call sends the entity id and hash as query parameters,
 * and the order id or consumer id goes in the path. Factory builds a single Gson with a fixed date
 * pattern and passes it to the shared factory, so every call uses the same date parsing and
 * formatting.
 */
package com.norrino.consumer.webservice.prepriced

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.webservice.prepriced.model.CreatePaymentDto
import com.norrino.consumer.webservice.prepriced.model.PaymentResponseDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedSimplePricingDto
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrePricedWebservice {

    /**
     * Uses PUT to create the order and emits the order as the server returns it, which the caller
     * can keep in place of the DTO it sent.
     */
    @PUT("/resource/prepriced/orders")
    fun createOrder(@Body orderDto: PrePricedOrderDto,
                    @Query("entityId") entityId: Long,
                    @Query("entityHash") entityHash: String): Single<PrePricedOrderDto>

    @GET("/resource/prepriced/orders/{srOid}")
    fun getOrder(@Path("srOid") srOid: Long,
                 @Query("entityId") entityId: Long,
                 @Query("entityHash") entityHash: String): Single<PrePricedOrderDto>

    @POST("/resource/prepriced/consumer/{consumerId}/payment")
    fun createPayment(@Path("consumerId") consumerId: Long,
                      @Query("entityId") entityId: Long,
                      @Query("entityHash") entityHash: String,
                      @Query("r_version") version: Int = 1,
                      @Body paymentDto: CreatePaymentDto): Single<PaymentResponseDto>

    /**
     * The trailing slash is kept by Retrofit, so the request URL ends in "/" after the srOid.
     */
    @GET("/resource/prepriced/combined-results/pricing/{srOid}/")
    fun getCombinedResultsPricing(@Path("srOid") srOid: Long,
                                  @Query("entityId") entityId: Long,
                                  @Query("entityHash") entityHash: String): Single<PrePricedSimplePricingDto>

    object Factory {
        private fun createGson(): Gson {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            return gsonBuilder.create()
        }

        // Created once when Factory is first used and shared by every webservice
        // createPrePricedWebservice returns; it is public, so callers can serialize with the same
        // settings.
        val gson: Gson = createGson()

        fun createPrePricedWebservice(context: Context) = ConsumerWebserviceFactory<PrePricedWebservice>().createRetrofit2AuthWebservice(
                context,
                PrePricedWebservice::class.java,
                gson = gson,
        )
    }
}
