/*
 * Lazily supplies the parent activity's default ViewModel factory, which is read again on every
 * invoke.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default ViewModelProvider.Factory from the fragment's parent
 * activity.
 */
class ActivityViewModelFactoryProvider(
  private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Throws IllegalStateException when the fragment has no activity, so invoke only after
    // attachment.
    return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
  }
}
