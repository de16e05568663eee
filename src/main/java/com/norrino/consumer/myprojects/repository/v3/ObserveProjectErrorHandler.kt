package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Logs the error and emits null instead of a project. */
private suspend fun FlowCollector<MyProjectsProject?>.handleObserveProjectError(error: Throwable) {
    // Timber.e logs the whole Throwable, with its stack trace and no extra message.
    Timber.e(error)
    // Collectors get null for this failure, so they must accept a null project.
    emit(null)
}
