/*
 * Turns each upstream pair into reschedule screen state, using only its invoice half, and then
 * emits Unit. Availability is built from the invoice and the booking's service request, and the
 * block that starts at the current appointment time is marked unavailable. The result is written
 * into the view model's UI state before the page-load log and the downstream emit, so downstream
 * collectors see the new state.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeData
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

@Suppress("UNCHECKED_CAST")
internal class FetchScreenDataFirstMapCollector<T>(
    val collector: FlowCollector<Unit>,
    val viewModel: RescheduleViewModel,
    val start: DateTime,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val handyInvoice = (value as Pair<*, HandyInvoiceResponseDto>).second

        val requestATime = viewModel.getAppointmentStartTime()
        val proAvailability =
            ProAvailabilityBuilder().createProAvailability(
                handyInvoice,
                viewModel.handy.serviceRequest,
            )

        // The block of the current appointment can't be picked again.
        proAvailability.daySchedules.forEach { daySchedule ->
            daySchedule.availableBlocks.forEach { availabilityTimeBlock ->
                if (availabilityTimeBlock.startTime == requestATime.toDate()) {
                    availabilityTimeBlock.blockType = "unavailable"
                }
            }
        }

        // This is false for rescheduleWithPro, rescheduleWithProAfterPir and pause, whatever the
        // booking is; for any other type, reschedule-all is shown only for a repeating booking.
        val isGuaranteedCall =
            when (viewModel.args.rescheduleType) {
                RescheduleType.rescheduleWithPro,
                RescheduleType.rescheduleWithProAfterPir,
                RescheduleType.pause,
                -> false

                else -> viewModel.handy.isRepeatingBooking
            }

        val requestATimeData =
            RequestATimeData(
                proAvailability = proAvailability,
                handyBooking = viewModel.handy,
                appointmentStartTime = requestATime,
                showRescheduleAll = isGuaranteedCall,
            )

        // update reruns the copy until its compare-and-set succeeds, so only requestATimeData
        // changes and other fields that change at the same time are kept.
        viewModel._uiState.update { st ->
            st.copy(
                requestATimeData = requestATimeData,
            )
        }

        viewModel.eventLogger.onPageLoaded(start.millis, viewModel.getPage())
        collector.emit(Unit)
    }
}
