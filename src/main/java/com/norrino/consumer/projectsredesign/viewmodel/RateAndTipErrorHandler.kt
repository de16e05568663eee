/*
 * Logs a rate-and-tip failure at error level with a fixed message.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import timber.log.Timber

private suspend fun handleRateAndTipError(e: Throwable) {
    Timber.e(e, "Problem with rate & tip")
}
