/*
 * Declares the Retrofit endpoint that POSTs for an Iterable JWT. Its factory builds the service
 * through the app's authenticated webservice factory.
 */
package com.norrino.consumer.iterable

import android.content.Context

import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import retrofit2.Call
import retrofit2.http.POST

interface IterableJWTWebService {
    /**
     * The leading slash resolves the path from the base URL's host root.
     */
    @POST("/resource/iterable/jwt")
    fun fetchJwtToken(): Call<JwtResponse>

    companion object Factory {
        fun create(context: Context): IterableJWTWebService {
            return ConsumerWebserviceFactory<IterableJWTWebService>().createRetrofit2AuthWebservice(
                context,
                IterableJWTWebService::class.java
            )
        }
    }
}
