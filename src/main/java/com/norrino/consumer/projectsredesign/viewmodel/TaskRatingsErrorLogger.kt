/*
 * Stateless singleton logger that records task rating failures at info level, not error.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import timber.log.Timber

private object TaskRatingsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.i(e)
    }
}
