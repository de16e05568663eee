/*
 * Failure handler for saving a photo: it logs a failure event tagged with the booking's recurring
 * flag and id.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

internal class SavePhotoFailureHandler(
    private val viewModel: HandyPhotosViewModel,
    private val booking: HandyBookingDetailsDTO
) {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>,
        e: Throwable
    ) {
        viewModel.eventLogger.event(
            "PB Save Photo Failure",
            mapOf(
                "isRecurringBooking" to booking.isRepeating,
                "projectDetailsBookingID" to booking.bookingId
            )
        )
        // Rethrowing after logging lets the error continue downstream instead of being swallowed
        // here.
        throw e
    }
}
