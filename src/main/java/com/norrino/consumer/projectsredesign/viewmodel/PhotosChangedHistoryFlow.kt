/*
 * Adds filterWherePhotosChanged to History flows. The returned flow stays cold, and on each
 * collect it reads the upstream through a PhotosChangedHistoryCollector wrapped around the
 * caller's collector, so each collector is filtered separately.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<History<BookingSurveyResponsesDto>>.filterWherePhotosChanged(): Flow<History<BookingSurveyResponsesDto>> {
    return PhotosChangedHistoryFlow(this)
}

private class PhotosChangedHistoryFlow(private val upstream: Flow<History<BookingSurveyResponsesDto>>) :
    Flow<History<BookingSurveyResponsesDto>> {
    override suspend fun collect(collector: FlowCollector<History<BookingSurveyResponsesDto>>) {
        upstream.collect(PhotosChangedHistoryCollector(collector))
    }
}
