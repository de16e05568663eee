/*
 * Resolves creation extras in three steps: the explicit producer, then the lazy owner's defaults
 * if it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package com.norrino.consumer.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun OwnerExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras = {
    extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
