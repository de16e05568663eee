/*
 * Lazily returns the host activity's ViewModelStore, giving ViewModels activity scope.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Provides viewModelStore for activity owner. */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws IllegalStateException when the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
