package com.norrino.consumer.projectsredesign.repeatbooking

/**
 * Sealed, so a when over these events is exhaustive; events with no data are single objects.
 */
sealed class RecommendedProjectsEvent {
    /**
     * Event to show or hide loader
     */
    data class RecommendedProjectsShowLoading(val loading: Boolean) : RecommendedProjectsEvent()

    /**
     * Event to dismiss
     */
    object Dismiss : RecommendedProjectsEvent()

    /**
     * Event to send on error
     */
    object Error : RecommendedProjectsEvent()

    /**
     * Event to send when user clicks not right now button
     */
    object NotRightNowClicked : RecommendedProjectsEvent()

    /**
     * Event to send when user clicks remind me later button
     */
    object RemindMeLaterClicked : RecommendedProjectsEvent()
}
