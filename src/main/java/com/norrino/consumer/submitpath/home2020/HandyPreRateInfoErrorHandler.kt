/*
 * Swallows every error from loading pre-rate info, so a failure leaves no log and no UI change.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

/**
 * On error, do nothing
 */
internal object HandyPreRateInfoErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
