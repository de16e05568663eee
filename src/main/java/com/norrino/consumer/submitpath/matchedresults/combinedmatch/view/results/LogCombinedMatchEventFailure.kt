/*
 * Provides a suspend handler with the collector-and-cause shape that the catch operator of kotlinx
 * flows takes; it logs the event whose logging failed and emits nothing.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class LogCombinedMatchEventFailure(private val event: CombinedMatchEvents): suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        Timber.e( "Failed to log Combined Match event: $event")
    }
}
