package com.norrino.consumer.fixedpricepath.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the activity's ViewModelStore for the activityViewModels delegate.
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Scopes view models to the activity; throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
