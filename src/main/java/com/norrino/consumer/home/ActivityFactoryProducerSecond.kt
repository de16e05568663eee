/*
 * Hands out the host activity's default ViewModelProvider.Factory for building activity-scoped
 * view models.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerSecond(private val activityViewModels: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return activityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
