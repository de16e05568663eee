/*
 * Returns the activity's ViewModelStore, so the view model is shared with the activity and
 * outlives the fragment.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class UpsellDialogViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
