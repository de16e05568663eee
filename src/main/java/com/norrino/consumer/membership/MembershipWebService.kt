/*
 * Declares the Retrofit endpoints of the membership service. FactoryImpl builds the implementation
 * through the app's authenticated Retrofit factory. Several endpoints appear twice with the same
 * path and parameters: an Rx form that returns Result and a suspend form that returns the body.
 * Calls about one consumer name it through the entityId and entityHash query parameters.
 */
package com.norrino.consumer.membership

import android.content.Context
import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The membership service: subscription, upsell, prices and discounts, member categories, membership account. */
interface MembershipWebService {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root. The brand
     * travels in the body, hence POST. A null entityHash is left out of the query, since Retrofit
     * drops null query values.
     */
    @POST("/resource/consandroid/membership/subscription")
    fun getMembershipInformation(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                                 @Body membershipInfoDto: MembershipInfoDto): Single<Result<SubscriptionDTO>>

    /**
     * The suspend form returns the body directly and, as Retrofit does for suspend methods, throws
     * on a non-2xx response or a network failure.
     */
    @POST("/resource/consandroid/membership/subscription")
    suspend fun getMembershipInformationCoroutines(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                                                   @Body membershipInfoDto: MembershipInfoDto): SubscriptionDTO?

    @POST("/resource/consandroid/membership/upsell")
    fun postUpsell(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                   @Body body: UpsellRequestBodyDTO): Single<Result<UpsellResponseDTO?>>

    /**
     * The same upsell endpoint in suspend form: a failure is thrown rather than wrapped in a
     * Result.
     */
    @POST("/resource/consandroid/membership/upsell")
    suspend fun getPostUpsellCoroutines(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                                        @Body body: UpsellRequestBodyDTO): UpsellResponseDTO?

    @GET("/resource/consandroid/membership/default-price")
    fun getDefaultPrice(): Single<Result<DefaultPriceResponseDTO?>>

    /**
     * discount has two forms as well; only this Rx one wraps the reply in a Result.
     */
    @GET("/resource/consandroid/membership/discount")
    fun getMembershipDiscount(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?): Single<Result<MemberDiscount?>>

    /**
     * This form declares a non-null MemberDiscount, unlike the Rx form's nullable body.
     */
    @GET("/resource/consandroid/membership/discount")
    suspend fun getMembershipDiscountCoroutines(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?): MemberDiscount

    /**
     * Without a Result wrapper, an HTTP or network failure reaches the Single's error path.
     */
    @GET("/resource/consandroid/membership/categories")
    fun getMembershipCategoriesRx(): Single<List<StartPageSuperCategory>>

    @GET("/resource/consandroid/membership/categories")
    suspend fun getMembershipCategories(): List<StartPageSuperCategory>

    /**
     * Retrofit repeats the component parameter once per set element, so two components put
     * component twice in the query.
     */
    @GET("/resource/consandroid/appproperties")
    fun getAppProperties(@Query("component") components: Set<String>): Single<Result<List<ApplicationPropertyDto?>>>

    /**
     * Here entityHash is non-null, so it is always sent.
     */
    @POST("/resource/consandroid/membership/account")
    fun createAngiKeyAccount(@Body angiKeyCreateMembershipDTO: AngiKeyCreateMembershipDTO, @Query("entityId") entityId: Long,
                             @Query("entityHash") entityHash: String): Single<Result<SubscriptionDTO?>>

    @GET("/resource/consandroid/membership/account/exists")
    fun checkIfAngiKeyAccountExists(@Query("email") email: String): Single<Result<Void?>>

    class FactoryImpl {
        // Each call builds a new factory and a new service instance.
        fun createWebservice(context: Context): MembershipWebService =
            ConsumerWebserviceFactory<MembershipWebService>().createRetrofit2AuthWebservice(context, MembershipWebService::class.java)
    }
}
