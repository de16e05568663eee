/*
 * Contract for the pro profile screen's logic. It exposes a StateFlow of ProfileUiState for
 * rendering and a Flow of one-off ProfileEvent values, and it takes lifecycle callbacks and user
 * presses as plain methods.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FullProProfileInterface {
    /**
     * Being a StateFlow, it always holds a current value, and a new collector gets that value at
     * once.
     */
    val uiState: StateFlow<ProfileUiState>
    val events: Flow<ProfileEvent>

    val serviceRequest: ServiceRequest
    val pro: ServiceProviderResultInterface

    fun onMenuCreated()
    fun onEvent(event: ProfileUiEvent)
    fun shouldShowFavoriteIcon(): Boolean
    fun onViewCreated()
    fun onViewDestroyed()
    fun isCombinedResultsRedesignEnabled(): Boolean
    fun logPageOmniture()
    fun onPause()
    fun retryRequestPressed()
    fun writeReviewPressed()
    fun companyTabPressed()
    fun reviewTabPressed()
    fun requestAQuotePressed()
    fun proFavoritePressed(isFavorite: Boolean)
    fun backPressed()
    fun checkReviewV2Enabled()
}
