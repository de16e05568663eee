package com.norrino.library.webservice.interceptor.retrofit1

import retrofit.RequestInterceptor

/**
 * Retrofit 1 takes a single RequestInterceptor; this one runs each of the given ones in list order.
 */
class CombinedRequestInterceptor(private val requestInterceptors: List<RequestInterceptor>) : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        requestInterceptors.forEach { it.intercept(request) }
    }
}
