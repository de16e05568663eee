package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore owned by the fragment's parent activity.
 */
class ActivityViewModelStoreProvider(
  private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    // requireActivity throws IllegalStateException while the fragment is detached, so call only
    // once attached.
    return thisActivityViewModels.requireActivity().viewModelStore
  }
}
