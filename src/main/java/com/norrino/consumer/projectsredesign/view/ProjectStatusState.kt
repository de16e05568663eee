/*
 * Immutable snapshot of a project's status tracker, emitted as a ProjectDetailsTrackerEvent; only
 * color, steps, current index and span visibility are required, and every other field defaults to
 * empty, null or false.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

/**
 * currentState is read alongside states, as the position of the active step.
 */
data class ProjectStatusState(
    val color: Int,
    val states: List<String>,
    val currentState: Int,
    val descriptionSpanVisibile: Boolean,
    @ProMatchFeature
    val descriptionSpans: DescriptionSpan = DescriptionSpan(listOf(), listOf()),
    val rescheduleStatus: List<SubSpan> = listOf(),
    val statusTrackerSubHeader: String? = null,
    val statusTrackerHeader: String? = null,
    val captionText: String? = null,
    val helpCenterText: String? = null,
    val showCancelled: Boolean = false
) : ProjectDetailsTrackerEvent()
