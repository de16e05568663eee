/*
 * Yields the given producer's creation extras, or the host activity's defaults when the producer
 * is null.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun ActivityViewModelsExtras5(
    extrasProducer: (() -> CreationExtras)?,
    fragment: Fragment,
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
