/*
 * Forwards each Boolean to a downstream collector as a Triple built around the stored rate
 * request.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.FlowCollector

class HandleProPreferenceCollector2 (private val  collector: FlowCollector<Triple<HandyRateRequestDTO, Boolean, Boolean>>, private val  handyRateRequest: HandyRateRequestDTO): FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The second component is constant true; only the third follows the emission.
                collector.emit(Triple(handyRateRequest, true, value))
            }
        }
