/*
 * Starts observing the fragment's events, paging data, loading states and UI state, passing the
 * same coroutine scope to each.
 */
package com.norrino.consumer.myprojects.view.v3

import kotlinx.coroutines.CoroutineScope

/** Observes all My Projects flows. */
private fun observeMyProjectsFlows(fragment: MyProjectsFragment, scope: CoroutineScope) {
    fragment.observeEvents(scope)
    fragment.observePagingData(scope)
    fragment.observeLoadingStates(scope)
    fragment.observeUiState(scope)
}
