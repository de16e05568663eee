/*
 * Supplies the hosting activity's default view model factory. requireActivity throws
 * IllegalStateException if the fragment is unattached when called.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UpsellDialogViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
