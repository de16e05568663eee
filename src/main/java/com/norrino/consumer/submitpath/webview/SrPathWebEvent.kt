/*
 * Declares the closed set of events used on the submit-path web screen: navigation targets, a
 * calendar entry and spinner show/hide signals. Because the interface is sealed, an exhaustive
 * `when` over these events fails to compile once a new case is added and not handled.
 */
package com.norrino.consumer.submitpath.webview

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

sealed interface SrPathWebEvent {
    object NavigateToProjectsList : SrPathWebEvent
    object NavigateHome : SrPathWebEvent
    /**
     * taskName defaults to null, so callers may pass only the task id, which may itself be null.
     */
    data class NavigateToSrPath(val taskOid: Long?, val taskName: String? = null) : SrPathWebEvent
    data class NavigateToProjectDetails(val srOid: Long) : SrPathWebEvent
    data class NavigateToMessageThread(val proId: String) : SrPathWebEvent

    data class NavigateToWebReviewModal(
        val serviceProvider: ServiceProvider,
        val srId: Long
    ) : SrPathWebEvent

    data class NavigateToWriteReviewForAdBurn(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest
    ) : SrPathWebEvent

    data class NavigateToWriteReviewDidYouHireThisPro(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest
    ) : SrPathWebEvent

    /**
     * Every field is nullable, so whoever handles this event must cope with any part of the
     * appointment being absent.
     */
    data class AddToCalendar(
        val srOid: Long?,
        val appointmentTimeZone: String?,
        val startDateTime: String?,
        val endDateTime: String?,
        val address: String?,
        val description: String?,
        val summary: String?
    ) : SrPathWebEvent

    /**
     * Carries no data; pairing with HideLoadingSpinner is left to whoever emits it.
     */
    object ShowLoadingSpinner : SrPathWebEvent

    object HideLoadingSpinner : SrPathWebEvent
}
