/*
 * Checks each reschedule-info value from upstream and fails if its error flag is set. It may emit
 * a fee-notice event on the view model, then pairs the info with the booking details and passes
 * the pair downstream.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.FlowCollector

class FetchIfNeededPairCollector<T>(
    private val collector: FlowCollector<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>>,
    private val model: RequestATimeViewModel,
    private val bookingDetails: HandyBookingDetailsViewObject
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val rescheduleInfo = value as HandyRescheduleInfoDTO
        // A flagged value stops the flow with the model's network error text, so nothing is
        // forwarded.
        if (rescheduleInfo.error) {
            throw RequestATimeError(ShowError(model.networkErrorText))
        }
        // The fee notice is only shown for reschedule types other than the pro ones
        rescheduleInfo.notice?.let { notice ->
            if (model.type != RescheduleType.rescheduleWithPro
                && model.type != RescheduleType.rescheduleWithProAfterPir
            ) {
                model._events.emit(
                    RequestATimeFee(notice)
                )
            }
        }
        // This comes after any fee event, so the notice is emitted on the model before the pair is
        // forwarded.
        collector.emit(Pair(bookingDetails, rescheduleInfo))
    }
}
