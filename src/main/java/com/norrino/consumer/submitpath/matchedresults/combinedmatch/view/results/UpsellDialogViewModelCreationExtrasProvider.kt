/*
 * Supplies CreationExtras for building the upsell dialog's view model. A caller-given producer is
 * preferred, and the hosting activity's defaults are used otherwise.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class UpsellDialogViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both lead to the fallback.
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Falls back to the activity's default extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
