/*
 * Function object that emits a Dismiss event whenever it is called.
 */
package com.norrino.consumer.handy.photos

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DismissDialogAction(private val viewModel: HandyPhotosViewModel) : () -> Unit {
    override fun invoke() {
        // invoke cannot suspend, so the emit runs in a new coroutine on the view model's scope.
        viewModel.viewModelScope.launch {
            viewModel._events.emit(PhotosEvent.Dismiss)
        }
    }
}
