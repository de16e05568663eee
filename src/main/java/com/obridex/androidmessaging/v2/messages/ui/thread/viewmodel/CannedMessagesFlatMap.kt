/*
 * Turns a visibility flag paired with a repository result into a flow of canned-message UI state
 * and forwards its values to the given collector. A hidden result, an empty result from an
 * unfinished request, or an unavailable use case each become a single null instead.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun MessageThreadViewModel.cannedMessagesFlatMap(
    collector: FlowCollector<Any?>,
    cmr: Pair<Boolean, RepositoryResult<List<*>>>,
) {
    val isVisible = cmr.first
    val result = cmr.second
    val store: List<*>? = result.data
    // When hidden, the data is dropped, so the outer branch below emits one null whatever the
    // repository returned.
    val savedState: List<*>? = if (isVisible) {
        store
    } else {
        null
    }

    // An empty list only counts once the request has completed
    val flow = if (savedState != null) {
        if (result.data.isEmpty() && result.requestStatus !is RepositoryRequestStatus.Complete) {
            null
        } else {
            savedState
        }.let {
            if (it != null) {
                // A missing use case and a null result from it both fall back to a one-element
                // flow of null.
                getCannedMessagesUseCase?.invoke(it)?.cannedMessagesUiStateMap() ?: flowOf(null)
            } else {
                flowOf(null)
            }
        }
    } else {
        flowOf(null)
    }

    // emitAll suspends until the chosen flow completes, so a long-lived use-case flow keeps this
    // call running.
    collector.emitAll(flow)
}
