/*
 * Flattened text and flags for rendering the status tracker, with selectedStep indexing into
 * progressStates.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

data class ProjectStatusTrackerUiState(
    val headerText: String,
    val subHeaderText: String,
    val captionText: String,
    val rescheduleStatusText: List<SubSpan>,
    val helpCenterHeaderText: String,
    val progressStates: List<String>,
    val selectedStep: Int,
    val isCancelled: Boolean,
    val isRecurring: Boolean,
) {
    /**
     * True only when both flags are set, so a cancelled one-off project yields false.
     */
    fun isCancelledAndRecurring(): Boolean {
        return isCancelled && isRecurring
    }
}
