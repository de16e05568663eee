/*
 * Logs a failure from the confirmed/declined screen pipeline at error level.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import timber.log.Timber

private suspend fun handleConfirmedDeclinedScreenError(e: Throwable) {
    Timber.e(e)
}
