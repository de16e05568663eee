/*
 * Turns any refresh error into a log entry and a Fail emission on the same collector, so the flow
 * ends cleanly.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<StatusResource<LoadProsResult>>.handleRefreshProsError(
    e: Throwable
) {
    Timber.e(e)
    emit(
        Fail(
            e
        )
    )
}
