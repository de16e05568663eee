/*
 * Adds filterWhereNotInitial to History flows. It returns a cold wrapper that, on each collect,
 * reads the upstream through a PreviousPresentHistoryCollector, so only entries that have a
 * previous value reach the caller.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<History<BookingSurveyResponsesDto>>.filterWhereNotInitial() : Flow<History<BookingSurveyResponsesDto>> {
    return PreviousPresentHistoryFlow(this)
}

private class PreviousPresentHistoryFlow(private val upstream: Flow<History<BookingSurveyResponsesDto>>) :
    Flow<History<BookingSurveyResponsesDto>> {
    override suspend fun collect(collector: FlowCollector<History<BookingSurveyResponsesDto>>) {
        upstream.collect(PreviousPresentHistoryCollector(collector))
    }
}
