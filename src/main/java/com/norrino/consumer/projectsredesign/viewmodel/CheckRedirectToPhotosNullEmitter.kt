package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRedirectToPhotosNullEmitter {
    // Emits null as the initial survey value.
    suspend operator fun invoke(collector: FlowCollector<BookingSurveyResponsesDto?>) { collector.emit(null) }
}
