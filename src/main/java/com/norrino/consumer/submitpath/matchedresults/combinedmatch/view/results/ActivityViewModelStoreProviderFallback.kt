package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore owned by the fragment's parent activity.
 */
class ActivityViewModelStoreProviderFallback(
  private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    // requireActivity throws IllegalStateException while detached; the store belongs to the
    // activity.
    return thisActivityViewModels.requireActivity().viewModelStore
  }
}
