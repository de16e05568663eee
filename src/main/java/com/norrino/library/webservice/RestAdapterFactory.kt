/*
 * Builds Retrofit 1 RestAdapters aimed at the environment's API host. A combined request
 * interceptor gets the configured interceptors, a parameters interceptor filled from app
 * resources, environment and session, and an optional caller interceptor. Logging, converter and
 * client follow environment flags and arguments.
 */
package com.norrino.library.webservice

import android.content.Context
import com.norrino.library.R
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.retrofit1.CombinedRequestInterceptor
import com.norrino.library.webservice.interceptor.retrofit1.ParametersInterceptor
import com.norrino.library.webservice.interceptor.retrofit1.Retrofit1InterceptorManager
import com.norrino.library.webservice.retrofit.RestOkClientFactory
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.client.Client
import retrofit.converter.Converter
import timber.log.Timber

class RestAdapterFactory {

    /**
     * JvmOverloads lets Java callers omit trailing defaults; the default interceptor configuration
     * comes from the shared Retrofit1InterceptorManager instance each time that default is
     * evaluated.
     */
    @JvmOverloads
    fun createRestAdapter(context: Context,
                          apiVersion: Int = 1,
                          converter: Converter? = null,
                          subRequestInterceptor: RequestInterceptor? = null,
                          client: Client? = null,
                          interceptorConfiguration: InterceptorConfiguration<RequestInterceptor>? = Retrofit1InterceptorManager.getInstance(null).interceptorConfiguration
    ): RestAdapter {

        val apiHost = EnvUtils.getApiHost(context)

        val builder = RestAdapter.Builder().setEndpoint(apiHost)

        // Copies the configured list so the additions below leave the shared configuration
        // unchanged; a null configuration or list starts empty.
        val requestInterceptors: MutableList<RequestInterceptor> = interceptorConfiguration?.requestInterceptors?.toMutableList()
                ?: ArrayList()

        val application: String = context.resources.getString(R.string.r_application_id)
        val user: String = context.resources.getString(R.string.r_username)
        val key: String = context.resources.getString(R.string.r_accesskey)
        val carrier: String = EnvUtils.getCarrier(context).orEmpty()
        val appVersion: String = EnvUtils.getVersionName(context)
        // The session id is read once here, when the adapter is built, and may be null.
        val id: String? = SessionManager.getInstance().sessionId

        requestInterceptors.add(ParametersInterceptor(apiVersion, application, user, key, carrier, appVersion, id))

        if (subRequestInterceptor != null) {
            Timber.i("Sub Request Interceptor passed, using it")
            requestInterceptors.add(subRequestInterceptor)
        }

        // The list handed over holds the configured interceptors first, then the parameters
        // interceptor, then the caller's one.
        builder.setRequestInterceptor(CombinedRequestInterceptor(requestInterceptors))

        if (converter != null) {
            builder.setConverter(converter)
        }

        if (EnvUtils.isNetworkLoggingEnabled(context)) {
            builder.setLogLevel(RestAdapter.LogLevel.FULL)
        }

        // A supplied client wins; otherwise the shared RestOkClientFactory builds one for this
        // adapter.
        if (client != null) {

            if (EnvUtils.isNetworkLoggingEnabled(context)) {
                Timber.d("setting client : %s", client)
            }

            builder.setClient(client)
        } else {
            builder.setClient(RestOkClientFactory.getInstance().build())
        }

        return builder.build()
    }
}
