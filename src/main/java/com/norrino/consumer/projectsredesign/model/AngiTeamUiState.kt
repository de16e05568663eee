/*
 * Immutable screen state for the team section; every Boolean defaults to false, strings and the
 * list to empty, and the advisor to null.
 */
package com.norrino.consumer.projectsredesign.model

import com.norrino.consumer.R
import com.norrino.consumer.myprojects.repository.ManagedProjectsProjectAdvisor

/**
 * As a data class, equality compares all ten fields, so two states with matching values count as
 * equal.
 */
data class AngiTeamUiState(
    val mpContactPersonVisibility: Boolean = false,
    val projectAdvisorCtaVisibility: Boolean = false,
    val messageBoxVisibility: Boolean = false,
    val showMoreIconVisibility: Boolean = false,
    val mpContactPersonName: String = "",
    val mpContactPersonSubtitleResource: Int = R.string.manage_projects_project_advisor,
    val messageBoxText: String = "",
    val projectAdvisor: ManagedProjectsProjectAdvisor? = null,
    val showAssignedPros: Boolean = false,
    val assignedPros: List<ManagedProjectProVO> = listOf()
)
