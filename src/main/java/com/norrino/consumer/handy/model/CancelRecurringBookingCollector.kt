/*
 * Maps each upstream Retrofit response to whether it succeeded: true for 2xx statuses, false
 * otherwise.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class CancelRecurringBookingCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Response<*>).isSuccessful)
}
