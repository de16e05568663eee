/*
 * Decides what follows a rating submission: when it succeeded and the dedicated-pro selection is
 * enabled, the view model's handleProPreference flow takes over; otherwise the result passes
 * through unchanged.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.handy.model.HandyRateRequestDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HandleProDecision(
    private val dedicatedProSelection: DedicatedProSelection,
    private val viewModel: RateTipReviewViewModel
) {
    fun decisionFlow(
        rateRequestResult: Pair<HandyRateRequestDTO, Boolean>,
        favoriteProDecision: Boolean
    ): Flow<Triple<HandyRateRequestDTO, Boolean, Boolean>> {
        val rateRequest = rateRequestResult.first
        val isRateSuccess = rateRequestResult.second

        // isEnabled() is only checked after a successful rate, because && short-circuits.
        return if (isRateSuccess && dedicatedProSelection.isEnabled()) {
            viewModel.handleProPreference(
                rateRequest,
                favoriteProDecision,
                dedicatedProSelection
            )
        } else {
            // This is a single-value flow whose third element is always false here; for example, a
            // failed rate yields Triple(request, false, false).
            flowOf(Triple(rateRequest, isRateSuccess, false))
        }
    }
}
