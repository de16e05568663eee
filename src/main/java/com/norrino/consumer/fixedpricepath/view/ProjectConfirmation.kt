/*
 * Holds the text for one confirmation row, plus its optional frequency and divider flag.
 */
package com.norrino.consumer.fixedpricepath.view

data class ProjectConfirmation(
        val taskName: String,
        val appointmentTime: String,
        val frequency: String?,
        val displayDivider: Boolean
)
