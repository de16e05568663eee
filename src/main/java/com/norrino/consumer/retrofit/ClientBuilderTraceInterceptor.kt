/*
 * An OkHttp 3 interceptor that adds a new random trace id from the factory to every outgoing
 * request and marks the request as sampled, so each call starts its own trace.
 */
package com.norrino.consumer.retrofit

import java.io.IOException

import okhttp3.Interceptor

internal class ClientBuilderTraceInterceptor(private val factory: ConsumerRestClientBuilderFactory) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        return chain.proceed(
                // Intercept the client's request and add headers.
                chain.request().newBuilder()
                        .addHeader("X-B3-TraceId", factory.createId())
                        .addHeader("X-B3-Sampled", "1")
                        .build()
        )
    }
}
