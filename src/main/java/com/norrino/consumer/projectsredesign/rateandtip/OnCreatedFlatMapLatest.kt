/*
 * Emits into the given collector every pair of the booking with a dedicated-pro A/B test decision,
 * suspending until the decision flow completes.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OnCreatedFlatMapLatest (private val  viewModel: RateTipReviewViewModel) {
    /**
     * The condition lambda is handed over unevaluated, so whether and when it runs depends on
     * abTestDecision.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<HandyBookingDetailsDTO, Boolean>>, booking: HandyBookingDetailsDTO) {
        // pairs the booking with the dedicated-pro A/B test decision
        collector.emitAll(OnCreatedBookingFlow(viewModel.abTestManager.abTestDecision(
            arrayOf({ booking.isRepeating && viewModel.consumerAppPropertyManager.isDedicatedProEnabled() }),
            ABTests.dedicatedProABTest
        ), booking))
    }
}
