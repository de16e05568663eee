/*
 * Carries the texts, an optional pro message and image, and both times for the rescheduling screen
 * as a PIREvent.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

data class PopulatePIRScreen(
    val pirToolbarTitle: String,
    val pirTitle: String,
    val proMessage: String?,
    val proImage: String?,
    val currentTime: String,
    val newRequestTime: String,
    val isRecurring: Boolean,
    val recurringInsightText: String
) : PIREvent()
