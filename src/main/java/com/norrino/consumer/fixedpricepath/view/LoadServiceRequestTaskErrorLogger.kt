/*
 * When invoked, logs the throwable at info level through Timber and does nothing else.
 */
package com.norrino.consumer.fixedpricepath.view

import timber.log.Timber

private object LoadServiceRequestTaskErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.i(e)
    }
}
