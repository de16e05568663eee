/*
 * Forwards each invocation to the non-null retry callback it wraps.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

internal class ShowRqfaErrorRetry(
  private val onRetry: () -> Unit
) : () -> Unit {
  override fun invoke() {
    onRetry.invoke()
  }
}
