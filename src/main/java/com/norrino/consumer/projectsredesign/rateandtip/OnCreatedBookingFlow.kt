/*
 * Turns a Boolean flow into a flow of booking-and-flag pairs by collecting upstream through
 * OnCreatedBookingCollector.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnCreatedBookingFlow (private val  upstream: Flow<Boolean>, private val  booking: HandyBookingDetailsDTO): Flow<Pair<HandyBookingDetailsDTO, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<HandyBookingDetailsDTO, Boolean>>) {
        // Each call to collect starts a new collection of upstream.
        upstream.collect(OnCreatedBookingCollector(collector, booking))
    }
}
