/*
 * Sealed set of events for the account management web screen: parameterless objects for
 * navigation, logout, PII updates and spinner visibility, and data classes that carry a
 * ServiceProvider for the review flows. Because the set is sealed, a when over these events can be
 * checked for exhaustiveness.
 */
package com.norrino.consumer.more

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

sealed interface AccountManagementWebEvents {

    object NavigateToSrPath : AccountManagementWebEvents

    object OnLoggedOut : AccountManagementWebEvents

    object PiiUpdated : AccountManagementWebEvents

    object ShowLoadingSpinner : AccountManagementWebEvents

    object HideLoadingSpinner : AccountManagementWebEvents

    /**
     * Carries just the request id, where the two review events below carry the whole
     * ServiceRequest.
     */
    data class NavigateToWebReviewModal(
        val serviceProvider: ServiceProvider,
        val srId: Long,
    ) : AccountManagementWebEvents

    data class NavigateToWriteReviewForAdBurn(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest,
    ) : AccountManagementWebEvents


    data class NavigateToWriteReviewDidYouHireThisPro(
        val serviceProvider: ServiceProvider,
        val serviceRequest: ServiceRequest,
    ) : AccountManagementWebEvents
}
