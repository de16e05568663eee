/*
 * Logs each received Throwable through Timber at error level and does nothing else.
 */
package com.norrino.consumer.payapro.view

import timber.log.Timber

internal object RequestPaymentIdErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e(error)
  }
}
