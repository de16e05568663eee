/*
 * Supplies view model CreationExtras from an optional caller-given producer, or else from the
 * fragment's host activity.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducerSecond(private val extrasProducer: (() -> CreationExtras)?,
                                        private val activityViewModels: Fragment)
                                            : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity defaults are used only when the producer is null; requireActivity throws if
        // the fragment is detached.
        return extrasProducer?.invoke()
            ?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
