/*
 * Declares the Retrofit endpoints that start and check an SMS verification. Each endpoint returns
 * a flow of full Response objects so that callers can inspect error codes and error bodies. The
 * Factory builds the implementation through ConsumerWebserviceFactory, passing a Gson with a fixed
 * date format and the host identifier from the companion object.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.consumer.authentication.oidc.NoOidcProxy
import com.norrino.consumer.handy.model.RequestOtpPayload
import com.norrino.consumer.handy.model.RequestOtpResponseDTO
import com.norrino.consumer.handy.model.VerifyOtpPayload
import com.norrino.consumer.handy.model.VerifyOtpResponseDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TwilioVerifyWebservice {
    @NoOidcProxy
    @POST("/api/v2/verifications")
    fun postRequestOtp(
        @Body requestOtpPayload: RequestOtpPayload
    ): Flow<Response<RequestOtpResponseDTO>>

    /**
     * The UUID fills the {verificationId} path segment in its string form, for example a
     * 36-character hyphenated id.
     */
    @NoOidcProxy
    @PUT("/api/v2/verifications/{verificationId}")
    fun putVerifyOtp(
        @Path("verificationId") verificationId: UUID,
        @Body verifyOtpPayload: VerifyOtpPayload
    ): Flow<Response<VerifyOtpResponseDTO>>

    companion object {
        // Passed to ConsumerWebserviceFactory as the host identifier when the webservice is
        // created.
        const val TWILIO_VERIFY_HOST_IDENTIFIER = "verify"
        const val TWILIO_VERIFY_API_HOST = "verify.acme.example"
    }

    object Factory {
        fun createRetrofit2Webservice(context: Context): TwilioVerifyWebservice {
            // The single d writes the day without padding, for example 5 rather than 05, and Z
            // writes the offset as +0000.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create()

            return ConsumerWebserviceFactory<TwilioVerifyWebservice>().createRetrofit2Webservice(
                context = context,
                webserviceClass = TwilioVerifyWebservice::class.java,
                webserviceVersion = 1,
                gson = gson,
                hostIdentifier = TWILIO_VERIFY_HOST_IDENTIFIER
            )
        }
    }
}
