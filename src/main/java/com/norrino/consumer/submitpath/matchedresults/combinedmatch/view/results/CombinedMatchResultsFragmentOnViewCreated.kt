package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the event and rating observers of [CombinedMatchResultsFragment] in [scope].
 */
internal suspend fun CombinedMatchResultsFragment.observeOnViewCreated(scope: CoroutineScope) {
  // Order matters only if observeEvents suspends: then observeRating starts after observeEvents
  // returns.
  with(scope) {
    observeEvents()
    observeRating()
  }
}
