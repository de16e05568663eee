/*
 * Logs a failure to load the signed-out home sections, with its throwable, through Timber.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object SignedOutModulesErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Error loading signed-out home modules")
    }
}
