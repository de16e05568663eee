/*
 * Handles a flow error by logging the throwable at error level through Timber.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class RetainABTestErrorHandler {
  suspend operator fun invoke(collector: FlowCollector<in Boolean>, e: Throwable) {
    Timber.e(e)
  }
}
