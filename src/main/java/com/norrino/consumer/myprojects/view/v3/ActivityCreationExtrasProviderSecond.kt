package com.norrino.consumer.myprojects.view.v3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Provides creation extras, falling back to the activity's defaults. */
class ActivityCreationExtrasProviderSecond(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A non-null producer result wins. A missing producer, or one that returns null, falls back to
     * the activity defaults.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
