/*
 * Forwards a History only when its current and previous photos differ as sets. For example, [a, b]
 * followed by [b, a] is dropped, while a null list against an empty one still passes.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

import kotlinx.coroutines.flow.FlowCollector

class PhotosChangedHistoryCollector(private val downstream: FlowCollector<History<BookingSurveyResponsesDto>>) :
    FlowCollector<History<BookingSurveyResponsesDto>> {
    override suspend fun emit(value: History<BookingSurveyResponsesDto>) {
        val currentPhotos = value.current?.photos?.toSet()
        val previousPhotos = value.previous?.photos?.toSet()
        if (currentPhotos != previousPhotos) downstream.emit(value)
    }
}
