/*
 * Checks each reschedule-info response, fails the flow when the error flag is set, and otherwise
 * passes the response on, paired with the booking details fixed at construction. A fee notice is
 * sent as a UI event before the pair goes downstream, except for the two reschedule-with-pro
 * types.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeError
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFee
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FetchScreenDataSecondMapCollector<T>(
    private val collector: FlowCollector<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>>,
    private val viewModel: RescheduleViewModel,
    private val bookingDetails: HandyBookingDetailsViewObject,
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val rescheduleInfo = value as HandyRescheduleInfoDTO
        // Throwing here ends collection; the error carries the view model's network error text
        // wrapped in ShowError.
        if (rescheduleInfo.error) {
            throw RequestATimeError(
                ShowError(
                    errorString = viewModel.getNetworkErrorText()
                )
            )
        }
        val rescheduleNotice = rescheduleInfo.notice
        if (rescheduleNotice != null && !(viewModel.args.rescheduleType == RescheduleType.rescheduleWithPro || viewModel.args.rescheduleType == RescheduleType.rescheduleWithProAfterPir)) {
            viewModel._uiEvents.emit(RequestATimeFee(rescheduleNotice))
        }

        collector.emit(bookingDetails to rescheduleInfo)
    }
}
