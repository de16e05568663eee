/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models as a no-argument function,
 * resolving a lazily provided store owner when called.
 */
package com.norrino.consumer.fixedpricepath.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerViewModelFactoryProvider(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<Factory>(0), Function0<Factory> {
  // Prefers the owner's default factory and falls back to the fragment's own.
  override fun invoke(): Factory {
    // Reading value creates the lazy owner on first call; later calls reuse that owner.
    val owner = this.ownerDelegate.value
    if (owner is HasDefaultViewModelProviderFactory) {
      val factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
      // A null default factory from the owner also ends at the fragment's factory.
      if (factory != null) {
        return factory
      }
    }
    return this.thisViewModels.defaultViewModelProviderFactory
  }
}
