package com.norrino.library.webservice.interceptor

import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import okhttp3.Interceptor

object InterceptorUtil {

    /**
     * A copy of the configuration without the ClientIdentification2Interceptor, so the client
     * identification calls themselves are not signed. A null configuration gives an empty one.
     */
    @JvmStatic
    fun stripInterceptor2FromConfig(configuration: InterceptorConfiguration<Interceptor>?): InterceptorConfiguration<Interceptor> {
        val interceptors = configuration?.requestInterceptors.orEmpty().filter { it !is ClientIdentification2Interceptor }
        return object : InterceptorConfiguration<Interceptor> {
            override val requestInterceptors = interceptors
        }
    }
}
