/*
 * Collects the interceptors passed as varargs, in the given order, into the list exposed as
 * requestInterceptors; passing no arguments gives an empty list.
 */
package com.norrino.consumer.retrofit.auth

import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import okhttp3.Interceptor

class Retrofit2AuthEntityInterceptorConfiguration(vararg interceptor: Interceptor) :
	InterceptorConfiguration<Interceptor> {
	override val requestInterceptors: List<Interceptor> = mutableListOf<Interceptor>()
		.apply {
			interceptor.forEach { add(it) }
		}
}
