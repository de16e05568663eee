/*
 * Picks the CreationExtras used to create a view model, in order of preference.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Uses the given producer's extras when it returns non-null. Otherwise it uses the owner's
     * default extras if the owner provides a default factory, and CreationExtras.Empty if not. The
     * lazy owner is resolved only on the fallback path.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: let {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
