package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which maps each upstream item into a triple, including the booking and the survey.
 *
 * @param upstream The upstream flow of survey responses.
 * @param booking The booking, passed through.
 * @param survey The survey, passed through.
 */
internal class HandyPhotosViewModelSaveResultTripleFlow(
    private val upstream: Flow<Any>,
    private val booking: HandyBookingDetailsDTO,
    private val survey: BookingSurveyResponsesDto
) : Flow<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>
    ) {
        // Each collection re-collects the upstream. Booking and survey are fixed at construction,
        // so every emitted triple carries the same pair. Upstream items must be
        // BookingSurveyResponsesDto or the collector's cast throws.
        upstream.collect(
            HandyPhotosViewModelSaveResultTripleCollector(collector, booking, survey)
        )
    }
}
