/*
 * Runs a given callback when a Reactive Streams subscription starts; the Subscription object
 * passed in is ignored.
 */
package com.norrino.consumer.fixedpricepath.view

import org.reactivestreams.Subscription

internal class LoadInvoiceDataSubscriptionHandler(
    private val callback: () -> Unit
) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        callback.invoke()
    }
}
