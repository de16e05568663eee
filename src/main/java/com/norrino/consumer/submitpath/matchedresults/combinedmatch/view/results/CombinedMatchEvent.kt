/*
 * Defines the closed set of events for the combined match results screen. Parameterless objects
 * signal a bare state change or navigation, while data classes carry the values the receiver
 * needs, such as the pro list, a resource id or a service request. Because the class is sealed, a
 * `when` expression over it must be exhaustive, so adding a subtype forces each such `when` to
 * handle it.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro

/**
 * Events for the combined match results view
 */
sealed class CombinedMatchEvent {
    // Loading States
    object ShowLoadingIndicator : CombinedMatchEvent()
    object HideLoadingIndicator : CombinedMatchEvent()
    object InitializeFragment : CombinedMatchEvent()
    object ShowResultsViews : CombinedMatchEvent()

    // Data Updates
    data class UpdateResultsList(
        val pros: List<CombinedMatchAdapterPro>,
        val isServicesDirectEnabled: Boolean
    ) : CombinedMatchEvent()

    /**
     * Carries ready text, unlike SetHeadingText, which passes an Int resource id for the receiver
     * to resolve.
     */
    data class SetToolbarSubtitle(val text: String) : CombinedMatchEvent()

    // Request From All States
    object ShowRequestFromAllLoading : CombinedMatchEvent()
    object HideRequestFromAllLoading : CombinedMatchEvent()
    object ShowRequestQuotesFromAllButton : CombinedMatchEvent()
    object HideRequestQuotesFromAllButton : CombinedMatchEvent()
    object ShowDoneButtonWithRequestQuotesFromAll : CombinedMatchEvent()
    object ShowOnlyDoneButton : CombinedMatchEvent()

    // UI State Changes
    object ShowZeroAccepts : CombinedMatchEvent()
    object ShowFiltered : CombinedMatchEvent()
    object ShowBronze : CombinedMatchEvent()
    object SetupServicesDirectOrFccLight : CombinedMatchEvent()
    data class SetHeadingText(val stringResId: Int) : CombinedMatchEvent()
    object UpdateFccItemsSelected : CombinedMatchEvent()

    // Dialogs
    object ShowQuoteConfirmationDialog : CombinedMatchEvent()
    object ShowSeeMoreProsDialog : CombinedMatchEvent()
    object ShowCcExitDialog : CombinedMatchEvent()
    /**
     * The requestingFromAll flag travels with the pro, request and type, so one event serves both
     * the single-pro case and the request-from-all case.
     */
    data class ShowBookingOverlay(
        val pro: ServiceProvider,
        val sr: ServiceRequest,
        val proType: ProType,
        val requestingFromAll: Boolean
    ) : CombinedMatchEvent()
    data class ShowUpsellDialog(val taskOid: Long) : CombinedMatchEvent()

    /**
     * Data class equality compares this lambda by reference, so two instances with different retry
     * callbacks are never equal.
     */
    data class ShowRQFAErrorModal(val onRetry: () -> Unit) : CombinedMatchEvent()

    /**
     * Both callbacks are nullable, so the receiver must handle a missing retry or cancel action.
     * The throwable and message id are always present.
     */
    data class ShowNetworkError(
        val t: Throwable,
        val messageResId: Int,
        val onRetry: (() -> Unit)?,
        val onCancel: (() -> Unit)?,
    ) : CombinedMatchEvent()

    // Navigation
    object NavigateToCombinedMatchResultsFragment : CombinedMatchEvent()
    /**
     * spId is passed separately from pro, along with the sourceView the profile is opened from.
     */
    data class ShowSpProfile(
        val spId: Long,
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val proType: ProType,
        val sourceView: SourceView
    ) : CombinedMatchEvent()
    data class GoToProjects(val isServicesDirectEnabled: Boolean) : CombinedMatchEvent()
    object GoToTinderList : CombinedMatchEvent()
    object GoToInstantConnect : CombinedMatchEvent()
    data class GoToBookNow(
        val serviceRequest: ServiceRequest,
        val prosAreAvailableForSR: Boolean
    ) : CombinedMatchEvent()
    /**
     * This has the same fields as GoToBookNow, so only the subtype picks the destination.
     */
    data class GoToBookNowEstimate(
        val serviceRequest: ServiceRequest,
        val prosAreAvailableForSR: Boolean
    ) : CombinedMatchEvent()
    /**
     * Unlike the two book-now events, this carries no availability flag, only the request.
     */
    data class GoToPrePricedCheckout(val serviceRequest: ServiceRequest) : CombinedMatchEvent()
}
