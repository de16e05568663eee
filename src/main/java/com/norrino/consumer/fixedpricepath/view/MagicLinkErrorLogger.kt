/*
 * Logs a failed Magic Link request at error level, with the error's string form in the message.
 */
package com.norrino.consumer.fixedpricepath.view

import timber.log.Timber

internal object MagicLinkErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("Failed to request Magic Link: $error")
    }
}
