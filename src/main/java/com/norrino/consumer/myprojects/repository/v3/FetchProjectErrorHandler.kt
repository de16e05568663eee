/*
 * Logs a project-fetch error and emits it as a Fail status, so the collector receives the failure
 * as a value.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<StatusResource<MyProjectsProject>>.onFetchProjectError(
    error: Throwable,
) {
    Timber.e(error)
    emit(Fail(error))
}
