/*
 * Gives the hosting activity's default ViewModel factory each time it is invoked; it must run
 * while the fragment is attached, because requireActivity throws otherwise.
 */
package com.norrino.consumer.payment.history.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Used to call the default [ViewModelProvider.Factory] from [fragment]'s activity.
 */
internal class PendingTransferInfoDialogFragmentFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
