package com.norrino.consumer.fixedpricepath.payment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner Provider
 * Provides access to the ViewModelStoreOwner from the given producer
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
