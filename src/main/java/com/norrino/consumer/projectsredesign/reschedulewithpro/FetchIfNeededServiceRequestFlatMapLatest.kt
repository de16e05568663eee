/*
 * Pairs the received booking details and reschedule info with the service request already held by
 * viewModel.handy and emits that one pair to the collector, making no network call.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class FetchIfNeededServiceRequestFlatMapLatest(private val viewModel: RequestATimeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>, ServiceRequest>>,
        bookingResponse: Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>
    ) {
        // The service request is read when invoked, not when constructed.
        collector.emitAll(
            flowOf(
                bookingResponse to viewModel.handy.serviceRequest
            )
        )
    }
}
