package com.norrino.consumer.projectsredesign.viewmodel

import timber.log.Timber

/**
 * Logs any throwable at error level through Timber, for use as an error callback.
 */
internal object ShowInAppMessagingErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
