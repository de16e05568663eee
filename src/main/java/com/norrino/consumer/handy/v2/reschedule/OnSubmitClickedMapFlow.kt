/*
 * Maps a flow of submit responses to Unit; each collect wraps the downstream in an
 * OnSubmitClickedMapCollector, so an unsuccessful response fails the flow.
 */
package com.norrino.consumer.handy.v2.reschedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class OnSubmitClickedMapFlow(
    private val upstream: Flow<Response<*>>,
    ) : Flow<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            OnSubmitClickedMapCollector(
                collector = collector,
            )
        )
    }
}
