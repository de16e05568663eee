/*
 * Defines Retrofit calls that sign a consumer in from a comm URL, either with comm auth data or
 * with a single-use token, and emits the Consumer as an RxJava Single. Util builds the client
 * through ConsumerWebserviceFactory with SERVICE_VERSION and a Gson set to read timestamps that
 * carry a zone offset.
 */
package com.norrino.consumer.authentication.webservice

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.authentication.dto.CommUrlCommAuthAuthenticateRequest
import com.norrino.consumer.authentication.dto.CommUrlSingleUseHashAuthenticateRequest
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Single

import okhttp3.Interceptor

import retrofit2.http.Body
import retrofit2.http.POST

interface CommUrlAuthenticationWebservice {

    @POST("/resource/consandroid/comm/authenticate")
    fun authenticateWithCommAuth(@Body request: CommUrlCommAuthAuthenticateRequest?): Single<Consumer?>?

    @POST("/resource/consandroid/comm/auth/single-use-token")
    fun authenticateWithSingleUseHash(@Body request: CommUrlSingleUseHashAuthenticateRequest?): Single<Consumer?>?

    // Retrofit2 createWebservice using ConsumerWebserviceFactory
    object Util {
        @JvmStatic
        fun createWebService(context: Context): CommUrlAuthenticationWebservice {
            // In the date pattern, Z reads an RFC 822 offset such as +0000 placed after the
            // seconds.
            return ConsumerWebserviceFactory<CommUrlAuthenticationWebservice>().createRetrofit2AuthWebservice(
                context,
                CommUrlAuthenticationWebservice::class.java,
                SERVICE_VERSION,
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
            )
        }
    }

    companion object {
        /**
         * Passed as the version argument when Util builds the client.
         */
        const val SERVICE_VERSION: Int = 1
    }
}
