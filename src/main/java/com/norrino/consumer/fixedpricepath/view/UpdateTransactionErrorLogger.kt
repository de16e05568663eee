/*
 * When invoked, logs the throwable at error level through Timber.
 */
package com.norrino.consumer.fixedpricepath.view

import timber.log.Timber

private object UpdateTransactionErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
