/*
 * Logs a fixed Timber error message when fetching the service request for Pay Now fails.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object PayNowRequestErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e("Unable to retrieve Service Request")
}
