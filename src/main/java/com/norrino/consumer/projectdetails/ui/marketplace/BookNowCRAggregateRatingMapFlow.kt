/*
 * A cold flow: each collect subscribes to the source anew and wraps the downstream collector, so
 * every rating resource arrives paired with true, and source errors propagate to the caller.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookNowCRAggregateRatingMapFlow(
    private val source: Flow<StatusResource<TaskAggregateRatingDto>>
) : Flow<Pair<StatusResource<TaskAggregateRatingDto>, Boolean>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<StatusResource<TaskAggregateRatingDto>, Boolean>>
    ) {
        source.collect(BookNowCRAggregateRatingMapCollector(collector))
    }
}
