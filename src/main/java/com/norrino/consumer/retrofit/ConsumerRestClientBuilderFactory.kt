/*
 * Produces preconfigured OkHttp 3 client builders from the shared default strategy. Each builder
 * gets a network interceptor that replaces the User-Agent and an application interceptor that
 * fails the call when the device reports being offline. The factory also generates hex trace ids
 * from one shared Random for the trace interceptor.
 */
package com.norrino.consumer.retrofit

import com.norrino.library.utility.NetworkUtility
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import com.norrino.webservice.exception.NetworkUnavailableException

import java.io.IOException
import java.util.Random

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal class ConsumerRestClientBuilderFactory(private val userAgent: String, private val networkUtility: NetworkUtility) {
    private val random = Random()

    internal fun createClientBuilder(readTimeoutSeconds: Int = 30,
                                     connectionTimeoutSeconds: Int = 15): OkHttpClient.Builder {

        return RestOk2ClientFactory.DefaultStrategy().buildHttpClient(readTimeoutSeconds, connectionTimeoutSeconds)
            .addNetworkInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // The header is removed before it is added so only one User-Agent remains.
                        // Running as a network interceptor, this also overrides the value that
                        // OkHttp's bridge inserts.
                        val newRequest = chain.request().newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", userAgent)
                            .build()

                        return chain.proceed(newRequest)
                    }
                })

            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // As an application interceptor, this check runs once per call, before
                    // retries, redirects or connection setup.
                    if (!networkUtility.isOnline()) {
                        // Short-circuit when the device is offline.
                        throw NetworkUnavailableException("Network is Unavailable", null)
                    }
                    return chain.proceed(chain.request())
                }
            })

    }

    fun createId(): String {
        // The signed value is printed as unsigned hex, giving 1 to 16 lowercase digits; for
        // example, -1 becomes ffffffffffffffff.
        return java.lang.Long.toHexString(random.nextLong())
    }
}
