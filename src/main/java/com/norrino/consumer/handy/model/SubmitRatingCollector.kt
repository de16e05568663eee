/*
 * Forwards each upstream Response as true only for 2xx codes: 204/100 = 2 gives true, while
 * 304/100 = 3 gives false.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SubmitRatingCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(((value as Response<*>).code() / 100) == 2)
    }
}
