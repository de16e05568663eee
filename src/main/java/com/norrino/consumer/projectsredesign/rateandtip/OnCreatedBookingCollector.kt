/*
 * Forwards each Boolean to a downstream collector, paired with the booking captured at
 * construction.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

class OnCreatedBookingCollector (private val  collector: FlowCollector<Pair<HandyBookingDetailsDTO, Boolean>>, private val  booking: HandyBookingDetailsDTO): FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The booking comes first and the received flag second.
                collector.emit(Pair(booking, value))
            }
        }
