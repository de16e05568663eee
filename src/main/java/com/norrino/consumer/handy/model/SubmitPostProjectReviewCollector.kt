/*
 * Forwards each upstream Retrofit Response downstream as its isSuccessful Boolean; a value that is
 * not a Response fails the cast.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SubmitPostProjectReviewCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Response<*>).isSuccessful)
    }
}
