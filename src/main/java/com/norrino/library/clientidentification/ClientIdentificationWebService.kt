/*
 * Retrofit interface for registering a client and fetching a new client token through a gateway
 * proxy path. Each call wraps the raw Retrofit Response in a Single, so non-2xx replies arrive as
 * values that callers inspect rather than as stream errors. Factory builds the service from the
 * shared Retrofit2 interceptor configuration with Interceptor2 removed, plus an optional
 * interceptor and authenticator. Creator is the interface Factory implements.
 */
package com.norrino.library.clientidentification

import android.content.Context

import com.norrino.library.webservice.WebserviceFactory
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.InterceptorUtil
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager

import io.reactivex.Single

import okhttp3.Authenticator
import okhttp3.Interceptor

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ClientIdentificationWebService {

    @POST("/resource/{gatewayProxy}/api-user/client/registration")
    fun registerClient(
        @Path("gatewayProxy") gatewayProxy: String,
        @Body dto: RegisterClientDTO
    ): Single<Response<ClientToken>>

    @POST("/resource/{gatewayProxy}/api-user/client/token")
    fun getNewToken(
        @Path("gatewayProxy") gatewayProxy: String,
        @Body dto: FetchNewTokenDTO
    ): Single<Response<ClientToken>>


    object Factory: Creator{
        //we will strip out the Interceptor2 interceptor from the configuration of the library that uses us.
        override fun create(context: Context, interceptor: Interceptor?, authenticator: Authenticator?): ClientIdentificationWebService{

            // Starts from the configuration held by Retrofit2InterceptorManager and removes
            // Interceptor2 from it before the service is built.
            val strippedConfiguration: InterceptorConfiguration<Interceptor> =
                InterceptorUtil.stripInterceptor2FromConfig(
                    Retrofit2InterceptorManager.getInstance(null).interceptorConfiguration
                )

            // The service version is fixed at 1 here.
            return WebserviceFactory<ClientIdentificationWebService>()
                .createRetrofit2Webservice(
                    context,
                    ClientIdentificationWebService::class.java,
                    1,
                    configuration = strippedConfiguration,
                    interceptor = interceptor,
                    authenticator = authenticator
                )
        }
    }

    interface Creator {
        fun create(context: Context, interceptor: Interceptor?, authenticator: Authenticator?): ClientIdentificationWebService
    }
}
