/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity; requireActivity
 * throws when the fragment is detached.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerSecond(private val activityViewModels: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activityViewModels.requireActivity().viewModelStore
    }
}
