/*
 * Coroutine exception handler for the prequal load. Any exception that reaches it in a coroutine
 * using it switches the screen to the empty prequal state.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InitAffirmExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val viewModel: MyProjectsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is neither logged nor rethrown. It only starts a new coroutine in
        // viewModelScope that sets the empty state.
        viewModel.viewModelScope.launch {
            viewModel.updatePrequalStateShowEmpty()
        }
    }
}
