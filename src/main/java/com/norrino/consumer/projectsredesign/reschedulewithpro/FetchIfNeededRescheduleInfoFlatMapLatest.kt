/*
 * Prepares the request-a-time screen for the current booking and then fetches its pre-reschedule
 * info. It first emits a header event whose title, within-24-hours flag, cancel flag and button
 * text depend on the reschedule type and on whether the booking repeats. It then fails if the
 * appointment has no external id and emits a disclaimer event for rescheduleWithProAfterPir.
 * Finally it fetches the info for srOid and externalBookingId, throwing RuntimeException first if
 * externalBookingId is null, and emits each result to the collector.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.R
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class FetchIfNeededRescheduleInfoFlatMapLatest(private val viewModel: RequestATimeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>>,
        details: HandyBookingDetailsViewObject
    ) {
        viewModel._events.emit(RequestARescheduleHeader(
            viewModel.handy,
            when (viewModel.type) {
                RescheduleType.rescheduleWithAnyone, RescheduleType.reschedule -> viewModel.resourceProvider.getString(R.string.when_would_you_like_us_to_come)
                RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir ->
                    viewModel.resourceProvider.getString(R.string.request_a_new_time_with_your_pro, viewModel.handy.providerName ?: "")
                else -> viewModel.resourceProvider.getString(R.string.handy_reschedule_instead_text)
            },
            when (viewModel.type) {
                // The within-24-hours flag is forced false for rescheduling with the same pro.
                RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
                else -> viewModel.handy.isWithin24Hours
            },
            viewModel.type == RescheduleType.cancel,
            viewModel.resourceProvider.getString(
                if (viewModel.handy.isRepeatingBooking) R.string.handy_like_to_skip_booking_button_text
                else R.string.handy_like_to_cancel_booking_button_text
            )
        ))
        // This check runs after the header is emitted, so the header still reaches the screen when
        // it throws RequestATimeError with the network error text.
        if (viewModel.handy.appointmentExternalId == null) {
            throw RequestATimeError(ShowError(viewModel.networkErrorText))
        }

        // Only rescheduleWithProAfterPir gets the extra disclaimer and send-request texts, emitted
        // before the info fetch starts.
        if (viewModel.type == RescheduleType.rescheduleWithProAfterPir) {
            viewModel._events.emit(RequestATimePir(
                viewModel.resourceProvider.getString(R.string.cir_disclaimer_text),
                viewModel.resourceProvider.getString(R.string.send_request)
            ))
        }
        // Each info value is paired with the booking details.
        collector.emitAll(
            viewModel.handyBookingService.getPreRescheduleInfoAsFlow(viewModel.handy.srOid, viewModel.handy.externalBookingId ?: throw RuntimeException("externalBookingId is null, it can't be")).map { rescheduleInfo ->
                details to rescheduleInfo
            }
        )
    }
}
