/*
 * Holds an icon, a message and a visibility flag for an alert.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

data class AlertViewState(
    val icon: Int, val message: Int, val isVisible: Boolean,
)
