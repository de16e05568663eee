/*
 * Logs a failed project fetch through Timber and emits it downstream as Fail, so the collector
 * receives the error as a value.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class FetchMoreProjectsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<StatusResource<List<MyProjectsProject>>>,
        e: Throwable
    ) {
        Timber.e(e)
        collector.emit(Fail(e))
    }
}
