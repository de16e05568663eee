/*
 * Declares a singleton marker object whose toString returns "CarouselHeader".
 */
package com.norrino.consumer.submitpath.matchedresults.view

object CarouselHeader {
    override fun toString(): String {
        return "CarouselHeader"
    }
}
