package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

/**
 * Invokes the optional retry callback of the network error dialog.
 */
internal class ShowNetworkErrorRetry(
  private val onRetry: (() -> Unit)?
) : () -> Unit {
  override fun invoke() {
    // A null onRetry makes this a silent no-op rather than a failure.
    onRetry?.invoke()
  }
}
