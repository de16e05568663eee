/*
 * Logs a home carousel load failure, with the throwable itself, through Timber at error level, and
 * shows nothing to the user.
 */
package com.norrino.consumer.submitpath.home2020

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * On error, log it
 */
internal object CarouselSectionErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Error loading home carousel")
    }
}
