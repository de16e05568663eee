/*
 * Casts the incoming value to booking details and forwards every item of the service's
 * booking-responses flow for that booking to the collector.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BookingResponsesFlow(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any) {
        val dto = value as HandyBookingDetailsDTO
        val bookingId = dto.bookingId
        // A null booking id is passed on as an empty string.
        collector.emitAll(viewModel.service.getBookingResponsesAsFlow(bookingId ?: ""))
    }
}
