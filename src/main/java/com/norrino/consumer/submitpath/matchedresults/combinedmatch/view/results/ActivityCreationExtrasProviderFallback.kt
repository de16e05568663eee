package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras from [extrasProducer], falling back to the default
 * CreationExtras of the fragment's parent activity.
 */
class ActivityCreationExtrasProviderFallback(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The producer runs on each call; a null producer and a null result both fall back.
    val produced = extrasProducer?.invoke()
    // The fallback needs an attached fragment; requireActivity throws IllegalStateException
    // otherwise.
    return produced ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
  }
}
