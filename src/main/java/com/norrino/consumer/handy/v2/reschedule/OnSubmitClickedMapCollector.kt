/*
 * Turns each HTTP response into Unit and throws retrofit's HttpException for any status outside
 * 200 to 299, so the flow fails instead of emitting.
 */
package com.norrino.consumer.handy.v2.reschedule

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
internal class OnSubmitClickedMapCollector<T>(
    val collector: FlowCollector<Unit>
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = value as Response<*>
        if (!response.isSuccessful) throw HttpException(response)
        collector.emit(Unit)
    }
}
