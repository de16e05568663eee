/*
 * Logs a pricing stream error with its throwable at error level.
 */
package com.norrino.consumer.fixedpricepath.view

import timber.log.Timber

internal object StandardPricingErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
