/*
 * Turns a Boolean flow into a flow of Triples by collecting upstream through
 * HandleProPreferenceCollector1, which attaches the rate request.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleProPreferenceFlow1 (private val  upstream: Flow<Boolean>, private val  handyRateRequest: HandyRateRequestDTO): Flow<Triple<HandyRateRequestDTO, Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<HandyRateRequestDTO, Boolean, Boolean>>) {
        // Each call to collect starts a fresh upstream collection.
        upstream.collect(HandleProPreferenceCollector1(collector, handyRateRequest))
    }
}
