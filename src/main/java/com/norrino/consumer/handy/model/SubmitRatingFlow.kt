/*
 * Turns a Flow of Retrofit Responses into a Flow of Booleans by collecting upstream through
 * SubmitRatingCollector, giving one 2xx check per response.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SubmitRatingFlow(private val upstream: Flow<Response<*>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SubmitRatingCollector<Response<*>>(
                collector
            )
        )
    }
}
