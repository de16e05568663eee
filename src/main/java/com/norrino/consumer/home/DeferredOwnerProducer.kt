/*
 * Wraps an owner producer so each call re-invokes it rather than caching.
 */
package com.norrino.consumer.home

import androidx.lifecycle.ViewModelStoreOwner

fun DeferredOwnerProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner = { ownerProducer() }
