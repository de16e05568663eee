package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras producer if it yields extras, otherwise the owner's default
 * creation extras, or empty extras when the owner has none.
 */
class MediaGalleryDialogExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner lazy is only read when no extras producer was given; a given producer's result
        // is used even if the owner has its own defaults.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> {
                        owner.defaultViewModelCreationExtras
                    }

                    else -> {
                        CreationExtras.Empty
                    }
                }
            }
    }
}
