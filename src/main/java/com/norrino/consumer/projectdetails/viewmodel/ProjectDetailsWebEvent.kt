/*
 * Defines the closed set of events for the project details web screen: navigation requests
 * carrying the data each destination needs, plus spinner show and hide signals.
 */
package com.norrino.consumer.projectdetails.viewmodel

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

/**
 * Because the interface is sealed, a when over these events can be exhaustive.
 */
sealed interface ProjectDetailsWebEvent {
    data class NavigateToSrPath(val taskOid: Long?, val taskName: String? = null): ProjectDetailsWebEvent
    data class NavigateToWriteReviewDidYouHireThisPro(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest
    ): ProjectDetailsWebEvent
    data class NavigateToWriteReviewForAdBurn(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest
    ): ProjectDetailsWebEvent
    /**
     * Unlike the two write-review events, this one takes only the request id.
     */
    data class NavigateToWebReviewModal(
        val serviceProvider: ServiceProvider,
        val srId: Long
    ): ProjectDetailsWebEvent

    data class NavigateToMessageThread(val proId: String): ProjectDetailsWebEvent

    /**
     * These are objects because they carry no data, so every use is the same instance.
     */
    object NavigateToNativeProjectDetails: ProjectDetailsWebEvent

    object ShowLoadingSpinner: ProjectDetailsWebEvent
    object HideLoadingSpinner: ProjectDetailsWebEvent
}
