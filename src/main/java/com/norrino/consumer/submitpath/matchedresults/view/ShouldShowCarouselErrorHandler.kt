/*
 * Error callback that accepts a throwable and does nothing with it.
 */
package com.norrino.consumer.submitpath.matchedresults.view

object ShouldShowCarouselErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) { }

}
