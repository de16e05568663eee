/*
 * Wraps an untyped upstream flow so each item passes through BookingSurveyResponsesCollector,
 * which turns it into a survey-response DTO for the given booking id before the downstream
 * collector sees it.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingSurveyResponsesFlow(
    private val upstream: Flow<Any>,
    private val bookingId: String
) : Flow<BookingSurveyResponsesDto> {
    override suspend fun collect(collector: FlowCollector<BookingSurveyResponsesDto>) = upstream.collect(BookingSurveyResponsesCollector(collector, bookingId))
}
