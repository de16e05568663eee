/*
 * Adapts each upstream item into a pair of the item, cast to a rating status resource, and true,
 * then forwards that pair downstream.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import kotlinx.coroutines.flow.FlowCollector

class BookNowCRAggregateRatingMapCollector<T>(
    private val collector: FlowCollector<Pair<StatusResource<TaskAggregateRatingDto>, Boolean>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as StatusResource<TaskAggregateRatingDto>) to true)
    }
}
