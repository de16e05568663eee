/*
 * Pairs a message text with whether it is shown; defaults to hidden and empty.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

data class InfoMessage(
    val isVisible: Boolean = false,
    val messageText: String = ""
)
