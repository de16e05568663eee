/*
 * Supplies the lazily resolved owner's ViewModelStore, forcing the Lazy on first call.
 */
package com.norrino.consumer.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun OwnerStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore = {
    ownerDelegate.value.viewModelStore
}
