/*
 * One-shot events the write-review flow emits for its screen, covering the back button and
 * navigation targets.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink

sealed interface WriteReviewEvent {
    data class UpdateBackButtonVisibility(val isVisible: Boolean) : WriteReviewEvent
    /**
     * taskOid may be null, and taskName defaults to null.
     */
    data class NavigateToSrPath(val taskOid: Long?, val taskName: String? = null) : WriteReviewEvent
    data class NavigateToProjectDetails(val deepLink: ProjectDetailsDeepLink) : WriteReviewEvent
    object NavigateToProjectsList : WriteReviewEvent
    object NavigateToHomeScreen : WriteReviewEvent
}
