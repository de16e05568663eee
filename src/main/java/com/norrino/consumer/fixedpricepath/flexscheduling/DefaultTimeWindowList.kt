/*
 * Pairs a display string with integer start and end bounds.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

data class DefaultTimeWindowList(
    val content: String, val start: Int, val end: Int
)
