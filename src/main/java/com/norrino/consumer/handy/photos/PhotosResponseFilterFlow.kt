/*
 * Filters an upstream flow of survey responses, re-emitting downstream only those that carry a
 * photosResponse; each downstream collect starts a fresh collection of the upstream.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only responses that carry a photos response.
 */
class PhotosResponseFilterFlow(private val upstream: Flow<BookingSurveyResponsesDto>) : Flow<BookingSurveyResponsesDto> {
    override suspend fun collect(collector: FlowCollector<BookingSurveyResponsesDto>) {
        upstream.collect(object : FlowCollector<BookingSurveyResponsesDto?> {
            override suspend fun emit(value: BookingSurveyResponsesDto?) {
                // A null value or a null photosResponse drops that item without ending the flow.
                if (value?.photosResponse != null) {
                    collector.emit(value)
                }
            }
        })
    }
}
