/*
 * Builds Retrofit OkClients from the library's default OkHttp setup with the given timeouts
 * (30-second read and 15-second connect by default), wrapped so every request carries the
 * configured User-Agent.
 */
package com.norrino.consumer.retrofit

import com.norrino.library.webservice.retrofit.RestOkClientFactory

import retrofit.client.OkClient

class ConsumerRestOkClientFactoryStrategy(private val userAgent: String) : RestOkClientFactory.Strategy {

    override fun build(): OkClient {
        return buildWithTimeouts(30, 15)
    }

    fun buildWithTimeouts(readTimeoutSeconds: Int, connectionTimeoutSeconds: Int): OkClient {
        return InterceptingOkClient(RestOkClientFactory.DefaultStrategy().buildHttpClient(readTimeoutSeconds, connectionTimeoutSeconds), userAgent)
    }
}
