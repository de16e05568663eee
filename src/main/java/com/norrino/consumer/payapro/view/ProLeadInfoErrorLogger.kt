/*
 * Logs each received Throwable through Timber at error level.
 */
package com.norrino.consumer.payapro.view

import timber.log.Timber

internal object ProLeadInfoErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e(error)
  }
}
