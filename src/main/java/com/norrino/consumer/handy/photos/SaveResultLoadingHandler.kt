/*
 * Signals the end of loading by emitting Loading(false) on the view model's events, taking a
 * collector and throwable as a flow error handler does.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callback that stops the loading indicator.
 */
class SaveResultLoadingHandler(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>, e: Throwable) {
        viewModel._events.emit(PhotosEvent.Loading(false))
    }
}
