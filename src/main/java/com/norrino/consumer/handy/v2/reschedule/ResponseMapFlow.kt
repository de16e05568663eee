/*
 * Flow adapter that turns each Retrofit Response from upstream into one Unit emission, ending
 * collection with HttpException at the first non-2xx response.
 */
package com.norrino.consumer.handy.v2.reschedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException
import retrofit2.Response

internal class ResponseMapFlow(val upstream: Flow<Response<*>>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect {
            if (!it.isSuccessful) throw HttpException(it)
            collector.emit(Unit)
        }
    }
}
