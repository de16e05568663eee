/*
 * Supplies the OkHttp interceptors for Retrofit 2 clients: a client-identification interceptor
 * built from shared singletons, followed by the injected consumer authentication interceptor.
 */
package com.norrino.consumer.retrofit

import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor
import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import com.norrino.library.clientidentification.ClientIdentificationRepositoryFactory
import com.norrino.library.logging.EventLogger
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import okhttp3.Interceptor

class Retrofit2InterceptorConfiguration(
    eventLogger: EventLogger,
    interceptor: ConsumerAuthInterceptor
) :
    InterceptorConfiguration<Interceptor> {

    /**
     * The list is mutable, so further interceptors can be appended after the two placed here.
     */
    override val requestInterceptors = mutableListOf<Interceptor>(
        ClientIdentification2Interceptor.getInstance(
            ClientIdentificationRepositoryFactory.getInstance(),
            eventLogger
        ),
        interceptor
    )

}
