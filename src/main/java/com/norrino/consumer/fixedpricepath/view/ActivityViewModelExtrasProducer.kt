/*
 * Supplies CreationExtras for an activity-scoped view model: the caller's producer wins if one is
 * given, otherwise the hosting activity's default extras are used.
 */
package com.norrino.consumer.fixedpricepath.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
