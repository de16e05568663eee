/*
 * Wraps an OkHttp 2 client for Retrofit and, at construction, adds an interceptor to that client's
 * own interceptor list that replaces the User-Agent header on every request. Because the passed
 * client itself gains the interceptor, other code sharing that client also sends this User-Agent.
 * execute only delegates to OkClient and returns its response unchanged.
 */
package com.norrino.consumer.retrofit

import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Response

import java.io.IOException
import java.util.Random

import retrofit.client.OkClient

class InterceptingOkClient(client: OkHttpClient, userAgent: String) : OkClient(client) {
    private val random = Random()
    init {
        client.interceptors().add(Interceptor { chain ->
            val request = chain.request().newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", userAgent)
                    .build()
            chain.proceed(request)
        })

    }

    @Throws(IOException::class)
    override fun execute(request: retrofit.client.Request): retrofit.client.Response {

        val response = super.execute(request)

        return response
    }

    private fun Interceptor.Chain.addTraceHeaders(strategy: InterceptingOkClient): Response {
        val newRequest = this.request()
                .newBuilder()
                .addHeader("X-B3-TraceId", strategy.createId())
                .addHeader("X-B3-Sampled", "1")
                .build()

        return this.proceed(newRequest)
    }

    /**
     * Formats a random 64-bit value as unsigned hex of up to 16 digits.
     */
    private fun createId(): String {
        return java.lang.Long.toHexString(random.nextLong())
    }

}
