/*
 * Casts the value to booking details and forwards a boolean flow to the collector.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class RepeatingNotesFlow(private val viewModel: HandyPhotosViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any) {
        val dto = value as HandyBookingDetailsDTO
        // Only repeating bookings consult the retain-notes A/B test decision, with no activation
        // events.
        val flow = if (dto.isRepeating) {
            viewModel.abTestManager.abTestDecision(
                activationEvents = emptyArray(), abTest = ABTests.retainNotesTest
            )
        } else {
            // Non-repeating bookings get a single false.
            flowOf(false)
        }
        collector.emitAll(flow)
    }
}
