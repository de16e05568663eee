/*
 * Adapts a Flow of Retrofit Responses into a Flow of Booleans: collecting it collects upstream
 * through SubmitPostProjectReviewCollector, so each response yields one flag.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class SubmitPostProjectReviewFlow(private val upstream: Flow<Response<*>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SubmitPostProjectReviewCollector<Response<*>>(
                collector
            )
        )
    }
}
