/*
 * Emits Loading(true) on the view model's event stream before a save; nothing goes to the
 * collector, so it only signals loading.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

internal class SaveLoadingEmitter(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>) {
        viewModel._events.emit(PhotosEvent.Loading(true))
    }
}
