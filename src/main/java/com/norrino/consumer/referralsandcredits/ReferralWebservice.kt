/*
 * Declares the referral and account HTTP endpoints as a Retrofit interface, along with a factory
 * that builds an implementation of it. Callers get an instance from FactoryImpl and then call the
 * endpoint methods directly. FactoryImpl hands the interface class to ConsumerWebserviceFactory
 * and casts the result. Each endpoint maps its arguments onto the query, path or body of one
 * request and returns the decoded DTO. FactoryImpl keeps no state and creates a new
 * ConsumerWebserviceFactory on every call.
 */
package com.norrino.consumer.referralsandcredits

import android.content.Context
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountRequestDTO
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountResponseDTO
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserRequestDTO
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserResponseDTO
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.referralsandcredits.model.GetReferralLinkResponseDTO
import com.norrino.consumer.referralsandcredits.model.ReferralInfoDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import okhttp3.Interceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferralWebservice {

    /**
     * Declares the same path and query parameters as getDiscounts, so both send the same request
     * for the same arguments.
     */
    @GET("/resource/consandroid/referral/discounts")
    fun getDiscounts2(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String
    ): GetDiscountsDTO

    /**
     * userId is sent as a query parameter alongside entityId and entityHash, which scope the
     * lookup.
     */
    @GET("/resource/consandroid/referral/user-link")
    fun getReferralLink(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("userId") userId: Long
    ): GetReferralLinkResponseDTO

    @GET("/resource/consandroid/referral/discounts")
    fun getDiscounts(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String
    ): GetDiscountsDTO

    @POST("/resource/consandroid/referral/user")
    fun createReferralUser(@Body body: CreateReferralUserRequestDTO): CreateReferralUserResponseDTO

    /**
     * Unlike the other endpoints, this posts to the consumer-account path rather than the referral
     * path.
     */
    @POST("/resource/consandroid/consumer-account/new-consumer")
    fun createNewUser(@Body body: CreateFreeAccountRequestDTO): CreateFreeAccountResponseDTO

    /**
     * referralCode fills the {referralCode} segment, and Retrofit URL-encodes it, so a slash in
     * the code cannot add path segments. Unlike userId elsewhere, referringUserId is a String.
     */
    @GET("/resource/consandroid/referral/{referralCode}")
    fun getReferralInfo(
        @Path("referralCode") referralCode: String,
        @Query("referringUserId") referringUserId: String
    ): ReferralInfoDTO

    interface Factory {
        fun createRetrofit2AuthWebservice(
            context: Context,
            vararg interceptor: Interceptor
        ): ReferralWebservice
        fun createWebservice(context: Context): ReferralWebservice
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): ReferralWebservice {
            // Passes the interface class and the fixed value 1 with no interceptors. A
            // ClassCastException is thrown if the result is not a ReferralWebservice.
            return ConsumerWebserviceFactory<ReferralWebservice>(
            ).createRetrofit2AuthWebservice(
                context,
                ReferralWebservice::class.java,
                1
            ) as ReferralWebservice
        }

        override fun createRetrofit2AuthWebservice(
            context: Context,
            vararg interceptor: Interceptor
        ): ReferralWebservice {
            // The spread operator forwards the caller's interceptors by name into
            // interceptorsForConfig, after the positional arguments.
            return ConsumerWebserviceFactory<ReferralWebservice>(
            ).createRetrofit2AuthWebservice(
                context,
                ReferralWebservice::class.java,
                1,
                interceptorsForConfig = *interceptor
            ) as ReferralWebservice
        }
    }
}
