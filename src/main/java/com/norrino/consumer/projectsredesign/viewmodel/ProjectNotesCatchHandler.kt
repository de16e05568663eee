/*
 * Handles an error from the project notes flow by logging it at info level and emitting nothing.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ProjectNotesCatchHandler {
  suspend operator fun invoke(
    collector: FlowCollector<Boolean>,
    it: Throwable
  ) {
    Timber.i(it)
  }
}
