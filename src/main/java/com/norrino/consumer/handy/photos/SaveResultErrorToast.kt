/*
 * Handles a failed photo save by sending a toast event through the view model, taking a collector
 * and throwable as a flow error handler does.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error callback that displays an error toast.
 */
class SaveResultErrorToast(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<HandyBookingDetailsDTO, BookingSurveyResponsesDto, BookingSurveyResponsesDto>>,
        e: Throwable
    ) {
        val stringResId = R.string.problem_saving_photos
        // No value reaches the collector; this event is the only effect.
        viewModel._events.emit(
            PhotosEvent.ShowToast(
                viewModel.resourceProvider.getString(stringResId),
                true
            )
        )
    }
}
