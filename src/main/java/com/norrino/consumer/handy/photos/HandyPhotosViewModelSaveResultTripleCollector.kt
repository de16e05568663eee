package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that emits a triple of the booking, the survey and each received survey response
 * to the supplied collector.
 */
internal class HandyPhotosViewModelSaveResultTripleCollector(
    private val collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>,
    private val booking: HandyBookingDetailsDTO,
    private val survey: BookingSurveyResponsesDto
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException if upstream emits anything but a
        // BookingSurveyResponsesDto. Booking and survey are the same instances in every triple.
        collector.emit(Triple(booking, survey, value as BookingSurveyResponsesDto))
    }
}
