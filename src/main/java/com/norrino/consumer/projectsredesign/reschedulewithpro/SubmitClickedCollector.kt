/*
 * Turns each Retrofit response from upstream into a Unit signal. Any unsuccessful status throws
 * HttpException, so the error reaches the caller of collect.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException
import retrofit2.Response

class SubmitClickedCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // isSuccessful holds only for status codes from 200 through 299.
        val response = value as Response<*>
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        collector.emit(Unit)
    }
}
