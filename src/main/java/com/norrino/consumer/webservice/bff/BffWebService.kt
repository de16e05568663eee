/*
 * Declares Retrofit calls to the consumer BFF pages API for booking cancellation reasons,
 * scheduling time windows and unread message counts. Every call takes caller-supplied x-timestamp
 * and x-signature headers and an r_locale query that defaults to the device language from
 * getLocaleLanguage. Util builds the instance through ConsumerWebserviceFactory with a default
 * Gson, API version 1 and the BFF host identifier.
 */
package com.norrino.consumer.webservice.bff

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingBff
import com.norrino.consumer.handy.model.HandyBookingCancellationReasonsBff
import com.norrino.consumer.webservice.bff.model.UnreadMessageCountDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import java.util.Locale

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BffWebService {

    /**
     * Fetches cancellation reasons for a particular booking
     *-----------------------------------------------------
     * @param locale
     * @param cancelType
     * @param externalId
     * @return Flow of HandyBookingCancellationReasonsBff
     */
    @GET("/api/v1/pages/booking-cancellation")
    fun getRecurringCancellationReasonsBff(
        @Header("x-timestamp") timeStamp: String,
        @Header("x-signature") signature: String,
        @Query("r_locale") locale: String = getLocaleLanguage(),
        @Query("cancelType") cancelType: String = "recurringBooking",
        @Query("externalId") externalId: String,
    ): Flow<HandyBookingCancellationReasonsBff>


    /**
     * @param locale
     * @param taskOid
     * @param zipCode
     * @param earliestDateTime
     * @param jobDuration
     */
    @GET("/api/v1/pages/service-direct-scheduling")
    suspend fun getTimeWindowWithRegionConfig(
        @Header("x-timestamp") timeStamp: String,
        @Header("x-signature") signature: String,
        @Query("r_locale") locale: String = getLocaleLanguage(),
        @Query("taskOid") taskOid: String,
        @Query("zipCode") zipCode: String,
        @Query("earliestDateTime") earliestDateTime: String,
        @Query("jobDuration") jobDuration: String,
    ): FlexSchedulingBff

    /**
     * Fetches unread message count
     *-----------------------------------------------------
     * @param locale
     * @param identifier
     * @param identifierType
     * @return UnreadMessageCountDTO
     */
    @GET("/api/v1/pages/messaging/unread-count")
    suspend fun getUnreadMessageCount(
        @Header("x-timestamp") timeStamp: String,
        @Header("x-signature") signature: String,
        @Header("Identifier") identifier: String,
        @Header("Identifier-Type") identifierType: String = "email",
        @Query("r_locale") locale: String = getLocaleLanguage(),
    ): UnreadMessageCountDTO

    companion object {
        /**
         * Host identifier that Util hands to ConsumerWebserviceFactory to pick the BFF host.
         */
        const val BFF_HOST_IDENTIFIER = "services_direct_host"
        const val BFF_HOST_TEST_IDENTIFIER = "services_direct_host_test"
        const val BFF_API_HOST = "consumer-app-bff.backend.example"
        private const val REQUIRED_DIAGNOSTIC_PARAM = "r_locale"
    }

    object Util {
        /**
         * Uses a plain GsonBuilder().create() Gson with no custom adapters, API version 1 and
         * BFF_HOST_IDENTIFIER.
         */
        fun createRetrofit2AuthWebservice(context: Context): BffWebService =
            ConsumerWebserviceFactory<BffWebService>().createRetrofit2AuthWebservice(
                context,
                BffWebService::class.java,
                gson = GsonBuilder().create(),
                apiVersion = 1,
                hostIdentifier = BFF_HOST_IDENTIFIER
            )
    }

    /**
     * Returns only the language part of the default locale, for example en for en_US, so no region
     * is sent; it is read on each call, so it follows locale changes.
     */
    fun getLocaleLanguage(): String {
        return Locale.getDefault().language
    }
}
