/*
 * Holds a mutable, initially empty list of Retrofit 1 request interceptors for the
 * InterceptorConfiguration contract.
 */
package com.norrino.consumer.retrofit

import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import retrofit.RequestInterceptor

class Retrofit1InterceptorConfiguration :
    InterceptorConfiguration<RequestInterceptor> {

    override val requestInterceptors = mutableListOf<RequestInterceptor>()

}
