/*
 * Turns each pair carrying an invoice response into the request-a-time availability. For each
 * value it resolves the appointment start in the booking's time zone, saves its millis, builds the
 * availability with the current slot marked unavailable, emits a RequestATimeData event and logs
 * the page load before emitting Unit downstream.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

internal class FetchIfNeededAvailabilityMapCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: RequestATimeViewModel,
    private val start: DateTime
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the Pair type is checked here; a value of another type throws ClassCastException.
        val pair = value as Pair<*, HandyInvoiceResponseDto>
        val appointmentStartDateTime = DateTime(
            viewModel.handy.appointmentStartTime.time,
            viewModel.handy.handyBookingDetails.bookingTimeZoneInstance()
        )
        viewModel.savedStateHandle.set("appointmentStartTime", appointmentStartDateTime.millis)
        val availability = ProAvailabilityBuilder().createProAvailability(
            pair.second,
            viewModel.handy.serviceRequest
        )
        // The slot of the current appointment can't be picked again
        availability.daySchedules.forEach { schedule ->
            schedule.availableBlocks.forEach { block ->
                if (block.startTime == appointmentStartDateTime.toDate())
                    block.blockType = "unavailable"
            }
        }
        viewModel._events.emit(RequestATimeData(
            availability,
            viewModel.handy,
            appointmentStartDateTime,
            when (viewModel.type) {
                // Rescheduling with the same pro always passes false; other types pass the
                // booking's repeating flag.
                RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
                else -> viewModel.handy.isRepeatingBooking
            }
        ))
        viewModel.eventLogger.onPageLoaded(start.millis, viewModel.page)
        downstream.emit(Unit)
    }
}
