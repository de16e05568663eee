/*
 * Returns the host activity's view model store, so fragment lookups share activity-scoped view
 * models.
 */
package com.norrino.consumer.onboarding.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
