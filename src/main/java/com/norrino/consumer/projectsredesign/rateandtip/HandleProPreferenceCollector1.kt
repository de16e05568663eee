/*
 * Wraps a downstream collector so each Boolean it receives is passed on, tagged with a fixed rate
 * request.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.FlowCollector

class HandleProPreferenceCollector1 (private val  collector: FlowCollector<Triple<HandyRateRequestDTO, Boolean, Boolean>>, private val  handyRateRequest: HandyRateRequestDTO): FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The middle element is always true; only the last one varies.
                collector.emit(Triple(handyRateRequest, true, value))
            }
        }
