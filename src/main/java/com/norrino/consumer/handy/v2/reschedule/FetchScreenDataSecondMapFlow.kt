/*
 * Adapts a flow of reschedule-info responses into a flow of booking-details and info pairs. Each
 * collect starts a new upstream collection through a FetchScreenDataSecondMapCollector, so checks,
 * fee events and errors happen once per upstream item on every subscription.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchScreenDataSecondMapFlow(
    private val upstream: Flow<HandyRescheduleInfoDTO>,
    private val viewModel: RescheduleViewModel,
    private val bookingDetails: HandyBookingDetailsViewObject,
) : Flow<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO>>) {
        upstream.collect(
            FetchScreenDataSecondMapCollector(
                collector = collector,
                viewModel = viewModel,
                bookingDetails = bookingDetails,
            )
        )
    }
}
