/*
 * Lazily returns the host activity's default ViewModel factory for a fragment.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Provides viewModelFactory for activity owner. */
class ActivityViewModelFactoryProviderThird(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException when the fragment has no attached activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
