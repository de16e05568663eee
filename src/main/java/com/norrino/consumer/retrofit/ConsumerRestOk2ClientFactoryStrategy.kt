/*
 * Builds OkHttp clients for Retrofit with given timeouts, each derived from one shared base client
 * through newBuilder, so they share its connection pool and dispatcher. Every request sent to the
 * network has its User-Agent replaced with the configured value. When the device reports being
 * offline, an application interceptor returns a synthetic response with code 999, the message
 * "Network is Unavailable" and an empty body, and the request is never sent.
 */
package com.norrino.consumer.retrofit

import com.norrino.library.utility.NetworkUtility
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory

import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val NETWORK_UNAVAILABLE_ERROR_CODE = 999

class ConsumerRestOk2ClientFactoryStrategy(private val userAgent: String, private val networkUtility: NetworkUtility) : RestOk2ClientFactory.Strategy {
    private val random = Random()
    private val okHttpClient = OkHttpClient()

    override fun build(): OkHttpClient {
        // The defaults are a 30-second read timeout and a 15-second connect timeout.
        return buildWithTimeouts(30, 15)
    }

    fun buildWithTimeouts(readTimeoutSeconds: Int, connectionTimeoutSeconds: Int): OkHttpClient {
        return okHttpClient.newBuilder()
                .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .connectTimeout(connectionTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .addNetworkInterceptor {
                    // As a network interceptor, this runs on every network hop, including
                    // redirects, and after OkHttp has set its own default User-Agent, which it
                    // removes and replaces.
                    chain ->
                    val request = chain.request().newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", userAgent)
                            .build()
                    chain.proceed(request)
                }
                .addInterceptor {
                    chain ->
                    if (!networkUtility.isOnline) {
                        val fakeRequest = chain.request()
                        val result: Response.Builder = Response.Builder()
                                .request(fakeRequest)
                                .protocol(Protocol.HTTP_1_1)
                                .code(NETWORK_UNAVAILABLE_ERROR_CODE)
                                .message("Network is Unavailable")
                                .body("".toResponseBody())
                        result.build()
                    } else {
                        chain.proceed(chain.request())
                    }
                }
                .build()
    }

    private fun Interceptor.Chain.addTraceHeaders(strategy: ConsumerRestOk2ClientFactoryStrategy): Response {
        val newRequest = this.request()
                .newBuilder()
                .addHeader("X-B3-TraceId", strategy.createId())
                .addHeader("X-B3-Sampled", "1")
                .build()

        return this.proceed(newRequest)
    }

    /**
     * Formats a random 64-bit value as unsigned hex of up to 16 digits; for example, -1 gives
     * ffffffffffffffff.
     */
    private fun createId(): String {
        return java.lang.Long.toHexString(random.nextLong())
    }
}
