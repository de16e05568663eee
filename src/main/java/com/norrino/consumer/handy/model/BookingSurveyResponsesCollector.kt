/*
 * Turns an upstream flow of Retrofit responses into survey-response DTOs for one booking: a
 * success yields the body, 404 yields an empty result, and any other status throws and ends
 * collection.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class BookingSurveyResponsesCollector<T>(
    private val collector: FlowCollector<BookingSurveyResponsesDto>,
    private val bookingId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream items must be Response<BookingSurveyResponsesDto>, or this cast fails.
        val responseDto = value as Response<BookingSurveyResponsesDto>
        val surveyResponses = when {
            responseDto.isSuccessful -> {
                responseDto.body()!!
            }
            // No responses stored yet for this booking
            responseDto.code() == 404 -> {
                // An empty list tagged with this booking id is emitted here instead of failing.
                BookingSurveyResponsesDto(emptyList(), bookingId, null)
            }
            else -> {
                throw RuntimeException("Error")
            }
        }
        collector.emit(surveyResponses)
    }
}
