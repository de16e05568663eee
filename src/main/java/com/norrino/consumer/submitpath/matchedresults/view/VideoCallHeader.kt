/*
 * A singleton marker object whose toString returns its own name.
 */
package com.norrino.consumer.submitpath.matchedresults.view

object VideoCallHeader {
    override fun toString(): String = "VideoCallHeader"
}
