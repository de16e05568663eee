/*
 * Adapts a collector of non-null survey responses so it can receive a nullable stream, passing
 * each non-null value through unchanged and in order.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards only non-null responses downstream.
 */
class SaveResultNotNullCollector(private val collector: FlowCollector<BookingSurveyResponsesDto>) : FlowCollector<BookingSurveyResponsesDto?> {
    override suspend fun emit(value: BookingSurveyResponsesDto?) {
        // Nulls are skipped, not treated as errors.
        if (value != null) {
            collector.emit(value)
        }
    }
}
