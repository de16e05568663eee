package com.norrino.consumer.submitpath.matchedresults.view

import timber.log.Timber

/**
 * Logged at info level; if the throwable has no message, the text ends in "because null".
 */
object LoadLeadsInBackgroundErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        //The error is not surfaced to the user, only logged.
        Timber.i(error, "Failed to load leads for customer because ${error.message}")
    }

}
