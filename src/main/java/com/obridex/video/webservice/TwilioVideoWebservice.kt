/*
 * Declares the Retrofit endpoints of the video call backend: fetching an access token, querying
 * consumer and provider eligibility, and registering eligibility. Each method returns an RxJava
 * Single that emits one response or one error. The nested Factory separates creating the
 * webservice from using it, and FactoryImpl builds the proxy through WebserviceFactory.
 */
package com.obridex.video.webservice

import android.content.Context

import com.obridex.video.model.TokenResponseDto
import com.obridex.video.model.TwilioConsumerEligibilityResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityRegistrationRequestDTO
import com.obridex.video.model.TwilioVideoEligibilityRegistrationResponseDTO
import com.obridex.video.model.TwilioVideoEligibilityResponseDTO
import com.norrino.library.webservice.WebserviceFactory

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TwilioVideoWebservice {

    /**
     * The platform and appType queries are fixed in the path, and identity is appended as another
     * query parameter.
     */
    @GET("/resource/androidvideo/twilio-video-voice/accessToken?platform=android&appType=pro")
    fun getAuthToken(@Query("identity") identity: String): Single<TokenResponseDto>

    @GET("/resource/androidvideo/twilio-video-voice/eligibility/consumer")
    fun getConsumerVideoChatEligibility(@Query("spId") spId: Long,
                                        @Query("consumerId") consumerId: Long,
                                        @Query("srOid") srOid: Long): Single<TwilioConsumerEligibilityResponseDTO>

    @GET("/resource/androidvideo/twilio-video-voice/eligibility/sp")
    fun getProVideoChatEligibility(@Query("consumerId") consumerId: Long,
                                   @Query("srOid") srOid: Long,
                                   @Query("spIds") spIds: Collection<Long>): Single<TwilioVideoEligibilityResponseDTO>

    @POST("/resource/androidvideo/twilio-video-voice/eligibility")
    fun postUserVideoEligibility(@Body eligibilityRequestDTO: TwilioVideoEligibilityRegistrationRequestDTO,
                                 @Query("entityId") entityId: Long,
                                 @Query("entityHash") entityHash: String): Single<TwilioVideoEligibilityRegistrationResponseDTO>

    /**
     * Callers depend on this interface, so they can be given a different implementation.
     */
    interface Factory {

        fun createWebservice(context: Context): TwilioVideoWebservice
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): TwilioVideoWebservice {
            // The interface class is passed so the factory can create the Retrofit proxy for these
            // endpoints.
            return WebserviceFactory<TwilioVideoWebservice>().createRetrofit2Webservice(context, TwilioVideoWebservice::class.java, 1)
        }
    }
}
