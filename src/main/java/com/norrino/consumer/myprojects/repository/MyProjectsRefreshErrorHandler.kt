/*
 * Logs a refresh failure with Timber, then emits it to the collector wrapped in Fail.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MyProjectsRefreshErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<StatusResource<List<MyProjectsProject>>>, e: Throwable) {
        Timber.e(e)
        collector.emit(Fail(e))
    }
}
