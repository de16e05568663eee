/*
 * Holds the two interceptor configurations and an optional authenticator together, so they can be
 * passed as a single value.
 */
package com.norrino.consumer.retrofit.auth

import com.norrino.consumer.retrofit.Retrofit2InterceptorConfiguration

class ConsumerOKHttp3Framework(
    val retrofit2InterceptorConfiguration: Retrofit2InterceptorConfiguration,
    val retrofit2AuthEntityInterceptorConfiguration: Retrofit2AuthEntityInterceptorConfiguration,
    val authenticator: ConsumerAuthenticator?
)
