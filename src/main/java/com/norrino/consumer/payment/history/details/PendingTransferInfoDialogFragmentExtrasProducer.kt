package com.norrino.consumer.payment.history.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] from [extrasProducer], or the default ones of [fragment]'s activity.
 */
internal class PendingTransferInfoDialogFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A non-null extrasProducer always wins. The activity's default extras are read only when it
     * is null, and that needs an attached fragment.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
