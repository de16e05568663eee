/*
 * Adapts an untyped upstream flow into pairs of booking details and reschedule info. Each collect
 * runs the upstream through a FetchIfNeededPairCollector, which validates each value and may emit
 * fee events on the given view model.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchIfNeededPairFlow(
    private val upstream: Flow<*>,
    private val model: RequestATimeViewModel,
    private val bookingDetails: HandyBookingDetailsViewObject
) : Flow<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>> {
    override suspend fun collect(collector: FlowCollector<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>>) {
        // Every collect call collects upstream again.
        upstream.collect(
            FetchIfNeededPairCollector<Any?>(
                collector, model, bookingDetails
            )
        )
    }
}
