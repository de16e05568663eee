/*
 * In one suspending call, runs the activity's two observers against the caller's coroutine scope:
 * first observeUiState, then observeEvents.
 */
package com.norrino.consumer.projectsredesign.view

import kotlinx.coroutines.CoroutineScope

private class BookNowProjectDetailsActivityOnCreateBlock(
    private val activity: BookNowProjectDetailsActivity,
) {
    suspend fun observe(scope: CoroutineScope) {
        activity.observeUiState(scope)
        activity.observeEvents(scope)
    }
}
