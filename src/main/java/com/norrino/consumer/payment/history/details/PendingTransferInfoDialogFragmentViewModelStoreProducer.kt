/*
 * Returns the activity's ViewModelStore, scoping ViewModels to the activity rather than the
 * dialog, so they survive the dialog's dismissal and are shared.
 */
package com.norrino.consumer.payment.history.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used to extract [ViewModelStore] from [fragment]'s activity.
 */
internal class PendingTransferInfoDialogFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
