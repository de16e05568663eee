/*
 * Runs the optional cancel callback when invoked; a null callback does nothing.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

internal class ShowNetworkErrorCancel(
  private val onCancel: (() -> Unit)?
) : () -> Unit {
  override fun invoke() {
    onCancel?.invoke()
  }
}
