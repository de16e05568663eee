/*
 * One-off events that the profile logic sends to the screen, kept apart from the state in
 * ProfileUiState. They cover loading and quote signals, quote request outcomes, navigation to
 * booking and starting a review.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

sealed class ProfileEvent {
    /**
     * Events without data are singletons. Events that carry data are classes, so each send creates
     * a new instance.
     */
    object Loading : ProfileEvent()
    object NotLoading : ProfileEvent()
    object ShowRequestingAQuote : ProfileEvent()
    object HideRequestingAQuote : ProfileEvent()
    class SetRequestQuoteSuccess(val sp: ServiceProviderResultInterface) : ProfileEvent()
    class ShowSuccessfulRequestAQuote(val showWriteReview: Boolean) : ProfileEvent()
    class NavigateToBookingScreen(
        val pro: BaseHAProInterface,
        val matchingExperienceTypeId: Int,
        val serviceRequest: ServiceRequest
    ) : ProfileEvent()
    class UpdatedServiceRequest(val serviceRequest: ServiceRequest) : ProfileEvent()
    object ErrorLoadingCompanyInfo : ProfileEvent()
    class ShowRequestingQuoteError(val throwable: Throwable) : ProfileEvent()
    class StartAdburnReview(val isV2Enabled: Boolean) : ProfileEvent()
}
