/*
 * Three navigation events: one with no data, one carrying a service request id, and one carrying a
 * project-details deeplink.
 */
package com.norrino.consumer.myprojects.events

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

sealed interface ProjectWebEvent {
    object NavigateToSrPath : ProjectWebEvent
    data class NavigateToProjectDetails(val srOid: Long) : ProjectWebEvent
    data class NavigateToNativeProjectDetails(val projectDetails: ProjectDetailsDeepLink) : ProjectWebEvent
}
