/*
 * Supplies view model creation extras from the caller's producer. It falls back to the host
 * activity's defaults when that producer is absent or returns null.
 */
package com.norrino.consumer.onboarding.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
