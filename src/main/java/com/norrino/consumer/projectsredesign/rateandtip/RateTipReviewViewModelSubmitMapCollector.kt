/*
 * Adapts a collector of request and result pairs so it can accept plain Boolean values.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.FlowCollector

class RateTipReviewViewModelSubmitMapCollector(
    private val collector: FlowCollector<Pair<HandyRateRequestDTO, Boolean>>,
    private val request: HandyRateRequestDTO) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The same request reference is attached to every emitted value.
        collector.emit(Pair(request, value))
    }
}
