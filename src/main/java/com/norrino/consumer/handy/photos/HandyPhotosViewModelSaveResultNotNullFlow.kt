package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which passes the upstream items through the not-null mapping collector.
 *
 * @param upstream The upstream flow, possibly emitting nulls.
 */
internal class HandyPhotosViewModelSaveResultNotNullFlow(private val upstream: Flow<BookingSurveyResponsesDto?>) :
    Flow<BookingSurveyResponsesDto> {
    /**
     * Every collection runs the upstream again from the start. Nothing is cached, so collecting
     * twice repeats the upstream work.
     */
    override suspend fun collect(collector: FlowCollector<BookingSurveyResponsesDto>) {
        upstream.collect(
            SaveResultNotNullCollector(
                collector
            ))
    }
}
