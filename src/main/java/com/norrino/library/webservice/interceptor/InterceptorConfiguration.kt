package com.norrino.library.webservice.interceptor

/**
 * The interceptors every web service built by the factories runs, in list order. T is a Retrofit 1
 * RequestInterceptor or an OkHttp 3 Interceptor.
 */
interface InterceptorConfiguration<T> {
    val requestInterceptors: List<T>
}
