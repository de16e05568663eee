/*
 * Error callback that logs the throwable at error level through Timber, with a fixed message.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import timber.log.Timber

object RefineCarouselErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error fetching Carousel modules")
    }
}
