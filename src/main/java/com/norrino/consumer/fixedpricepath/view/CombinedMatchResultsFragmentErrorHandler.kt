/*
 * Handles a flow failure by ignoring both the collector and the throwable and running the
 * isControl callback.
 */
package com.norrino.consumer.fixedpricepath.view

import kotlinx.coroutines.flow.FlowCollector

class CombinedMatchResultsFragmentErrorHandler(
    private val isControl: () -> Unit
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Unit>,
        e: Throwable
    ) {
        isControl()
    }
}
