/*
 * Drops any History whose previous value is null and forwards every other one unchanged; the
 * current value is not checked.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.FlowCollector

class PreviousPresentHistoryCollector(private val downstream: FlowCollector<History<BookingSurveyResponsesDto>>) :
    FlowCollector<History<BookingSurveyResponsesDto>> {
    override suspend fun emit(value: History<BookingSurveyResponsesDto>) {
        if (value.previous != null) downstream.emit(value)
    }
}
