/*
 * Declares a Retrofit 1 service that looks up a web URL from two query values, and a factory that
 * builds it. The factory sets the endpoint and an OkHttp-backed client, and adds an interceptor
 * that asks for JSON. Full payload logging is switched on only when the environment check allows
 * network logging.
 */
package com.norrino.consumer.responsys.webservice

import android.content.Context

import com.norrino.consumer.responsys.model.ResponsysDeepLinkDto
import com.norrino.library.env.EnvUtils
import com.norrino.library.webservice.retrofit.RestOkClientFactory

import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.http.GET
import retrofit.http.Query

interface ResponsysDeepLinkWebservice {
    /**
     * The return type is neither void nor a callback, so Retrofit 1 runs the request on the
     * calling thread and converts the body into the DTO.
     */
    @GET("/pub/acc")
    fun lookupWebUrl(@Query("_ei_") eiParam: String,
                     @Query("_ri_") riParam: String): ResponsysDeepLinkDto

    class Factory {
        fun createWebService(context: Context): ResponsysDeepLinkWebservice {
            val requestInterceptor = object : RequestInterceptor {
                override fun intercept(request: RequestInterceptor.RequestFacade?) {
                    // Kotlin sees the Java facade as nullable, so a null request is skipped
                    // instead of dereferenced.
                    request?.addHeader("Accept", "application/json")
                }
            }

            val restAdapterBuilder = RestAdapter.Builder()
                    .setEndpoint("https://ce.acme.example/")
                    .setClient(RestOkClientFactory.getInstance().build())
                    .setRequestInterceptor(requestInterceptor)

            if (EnvUtils.isNetworkLoggingEnabled(context))
                restAdapterBuilder.setLogLevel(RestAdapter.LogLevel.FULL) //set web service log level to FULL to log full rest payload

            return restAdapterBuilder.build().create(ResponsysDeepLinkWebservice::class.java)
        }
    }
}
