package com.norrino.library.webservice

import android.content.Context
import com.google.gson.Gson
import com.norrino.library.env.EnvUtils
import com.norrino.library.webservice.adapter.flow.FlowCallAdapterFactory
import com.norrino.library.webservice.adapter.noncall.NonCallAdapterFactory
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit.converter.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's web services against the API host of the test settings: Retrofit 1 services
 * through [RestAdapterFactory], Retrofit 2 services on an OkHttp 3 client that runs the configured
 * interceptors.
 */
open class WebserviceFactory<T> {

    @JvmOverloads
    fun createWebservice(
        context: Context,
        webserviceClass: Class<out T>,
        webserviceVersion: Int = 1,
        converter: Converter? = null
    ): T = RestAdapterFactory().createRestAdapter(context, webserviceVersion, converter).create(webserviceClass)

    /**
     * Services may return Single/Observable/Completable, Flow, a plain body (run on the calling
     * thread, failing with RetrofitError), or be suspend functions. Requests go to the host stored
     * under [hostIdentifier] in the test settings. The configured interceptors run first, then
     * [interceptor]. Retrofit 2 services name their version in their own queries, so
     * [webserviceVersion] adds nothing to the request.
     */
    @JvmOverloads
    fun createRetrofit2Webservice(
        context: Context,
        webserviceClass: Class<out T>,
        webserviceVersion: Int = 1,
        gson: Gson? = null,
        client: OkHttpClient? = null,
        configuration: InterceptorConfiguration<Interceptor>? = Retrofit2InterceptorManager.getInstance(null).interceptorConfiguration,
        hostIdentifier: String = EnvUtils.TEST_SETTINGS_KEY_HOST,
        interceptor: Interceptor? = null,
        authenticator: Authenticator? = null
    ): T {
        val clientBuilder = (client ?: RestOk2ClientFactory.getInstance().build()).newBuilder()
        configuration?.requestInterceptors?.forEach { clientBuilder.addInterceptor(it) }
        interceptor?.let { clientBuilder.addInterceptor(it) }
        authenticator?.let { clientBuilder.authenticator(it) }

        return Retrofit.Builder()
            .baseUrl(EnvUtils.getSpecificApiHost(context, hostIdentifier))
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson ?: Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(NonCallAdapterFactory())
            .build()
            .create(webserviceClass)
    }
}
