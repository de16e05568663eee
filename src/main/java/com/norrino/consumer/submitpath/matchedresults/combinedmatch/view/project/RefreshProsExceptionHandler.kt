package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.emit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles failures of the pros refresh: logs the error, shows a network error with a retry
 * and a way back to the projects, and marks the full load as failed.
 */
class RefreshProsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CombinedMatchProjectDetailsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Runs for uncaught failures of the refresh. handleException cannot suspend, so the error
     * event and state update are posted from a new coroutine on viewModelScope.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch {
            Timber.e(exception)
            viewModel._events.emit(ProjectDetailsEvent.ShowNetworkError(
                exception,
                R.string.combined_match_project_details_load_error,
                { viewModel.refreshPros() },
                { viewModel._events.emit(ProjectDetailsEvent.GoToProjects) }
            ))
            // Set after the event, so a Loading state left by the refresh ends as failed.
            viewModel.fullLoadResult.value = Fail(exception)
        }
    }
}
