/*
 * Lets implementers hide themselves from display; by default everything is shown.
 */
package com.norrino.consumer.home

interface Showable {
    fun shouldShow(): Boolean {
        return true
    }
}
