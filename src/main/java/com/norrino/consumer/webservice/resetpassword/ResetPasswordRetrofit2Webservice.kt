/*
 * Declares Retrofit endpoints for completing a deep-link password reset, starting a reset,
 * changing a password and requesting a magic-link email. Results come back as RxJava Single or
 * Completable, or as a Response from one suspend method. Callers get an implementation through
 * Factory, whose FactoryImpl builds it with ConsumerWebserviceFactory's authenticated Retrofit2
 * setup.
 */
package com.norrino.consumer.webservice.resetpassword

import android.content.Context

import com.norrino.consumer.consumermanager.model.ChangePasswordResponse
import com.norrino.consumer.settings.model.PasswordUpdate
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ResetPasswordRetrofit2Webservice {

    /**
     * Sends all four values as form fields, and the expiration is sent as a string under the field
     * name expirationDateMillis.
     */
    @FormUrlEncoded
    @POST("/resource/security/pwreset/")
    fun postDeepLinkResetPassword(
        @Field("username") username: String,
        @Field("hash") hash: String,
        @Field("password") password: String,
        @Field("expirationDateMillis") expirationDate: String
    ): Single<PasswordResetDeepLinkResponse>

    @FormUrlEncoded
    @POST("/resource/security/initiatepwreset")
    fun resetPassword(@Field("username") username: String): Single<ResetPasswordResponse>

    /**
     * The entity id and hash go in the query string, while the PasswordUpdate object is serialized
     * as the request body.
     */
    @PUT("/resource/consandroid/user/password")
    fun updatePassword(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String, @Body passwordUpdate: PasswordUpdate
    ): Single<ChangePasswordResponse>

    /**
     * The suspend method below posts to the same path but returns Response<Unit>, so a non-2xx
     * status arrives as a Response rather than as a failure.
     */
    @POST("/resource/consandroid/auth/magic-link/comms/")
    fun requestMagicLinkEmail(@Body magicLinkRequest: MagicLinkRequestBody): Completable

    @POST("/resource/consandroid/auth/magic-link/comms/")
    suspend fun requestMagicLinkEmailFlow(@Body magicLinkRequest: MagicLinkRequestBody): Response<Unit>

    /**
     * Here the Context is passed on each call, while ServiceProviderWebserviceRetrofit2's
     * FactoryImpl holds its Context from construction.
     */
    interface Factory {
        fun createWebservice(context: Context): ResetPasswordRetrofit2Webservice
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): ResetPasswordRetrofit2Webservice {
            // apiVersion is passed as 1, as in ServiceProviderWebserviceRetrofit2.
            return ConsumerWebserviceFactory<ResetPasswordRetrofit2Webservice>().createRetrofit2AuthWebservice(
                context,
                ResetPasswordRetrofit2Webservice::class.java,
                apiVersion = 1
            )
        }
    }

}
