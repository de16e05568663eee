/*
 * Picks the ViewModel factory for the media gallery dialog only when invoked, deciding by whether
 * the lazily supplied owner can give a default factory.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default [ViewModelProvider.Factory] if it has one, otherwise the
 * fragment's default factory.
 */
class MediaGalleryDialogFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here first forces the Lazy when a factory is requested, not
        // when this producer is built.
        return ownerDelegate.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelProviderFactory
                }

                else -> {
                    // The fragment is read only on this branch, when the owner has no default
                    // factory.
                    fragment.defaultViewModelProviderFactory
                }
            }
        }
    }
}
