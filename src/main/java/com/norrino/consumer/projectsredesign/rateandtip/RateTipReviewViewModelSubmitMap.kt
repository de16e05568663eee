/*
 * Wraps a Boolean flow so that each value it emits reaches the collector paired with one fixed
 * rate request.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RateTipReviewViewModelSubmitMap(
    private val flow: Flow<Boolean>,
    private val request: HandyRateRequestDTO,
) : Flow<Pair<HandyRateRequestDTO, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<HandyRateRequestDTO, Boolean>>) {
        // Each collect starts a fresh collection of the upstream flow, and its completion and
        // exceptions pass straight through.
        flow.collect(RateTipReviewViewModelSubmitMapCollector(collector, request))
    }
}
