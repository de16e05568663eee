/*
 * PIREvent carrying disclaimer text and a flag, false by default, saying whether to show it.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

data class SeeMoreOptions(
    val showRecurringDisclaimer: Boolean = false,
    val recurringDisclaimer: String
) : PIREvent()
