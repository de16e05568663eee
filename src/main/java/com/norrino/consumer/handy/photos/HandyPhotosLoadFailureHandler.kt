/*
 * Failure handler for loading survey responses: it records a failed page load and resets the
 * load-time logger.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import kotlinx.coroutines.flow.FlowCollector

internal class HandyPhotosLoadFailureHandler(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BookingSurveyResponsesDto>,
        e: Throwable
    ) {
        viewModel.loadTimeLogger.onPageLoadFailed("FP Booking Photos")
        // Nothing reaches the collector and e is not rethrown.
        viewModel.loadTimeLogger.resetLogger()
    }
}
