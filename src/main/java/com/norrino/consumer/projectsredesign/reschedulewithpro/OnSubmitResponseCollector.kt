/*
 * Treats each value as a Retrofit Response and emits Unit only for successful ones.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException
import retrofit2.Response

class OnSubmitResponseCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {
    
    override suspend fun emit(
        value: T,
    ) { 
        (value as Response<*>)
        // isSuccessful means a 2xx status, so a 404 throws here and ends collection.
        if (!value.isSuccessful) {
            throw HttpException(value)
        }
        collector.emit(Unit)
    }
}
