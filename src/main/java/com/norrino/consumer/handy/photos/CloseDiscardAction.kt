/*
 * Handles the discard choice of the close prompt by logging it and then emitting Dismiss.
 */
package com.norrino.consumer.handy.photos

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CloseDiscardAction(
    private val viewModel: HandyPhotosViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventLogger.event("FP Booking Photos Close Modal_Don't Save")
        // The emit call suspends, so it runs in a coroutine on the view model's scope.
        viewModel.viewModelScope.launch {
            viewModel._events.emit(PhotosEvent.Dismiss)
        }
    }
}
