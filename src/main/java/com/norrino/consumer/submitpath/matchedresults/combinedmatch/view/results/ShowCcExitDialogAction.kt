package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

/**
 * No-op action used by the exit dialog.
 */
internal object ShowCcExitDialogAction : () -> Unit {

  /**
   * As an object, one shared stateless instance serves every use of this action.
   */
  override fun invoke() {
    // Intentionally does nothing.
  }
}
