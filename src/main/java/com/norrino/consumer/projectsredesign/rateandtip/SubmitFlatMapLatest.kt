/*
 * Builds the submit pipeline. One booking becomes a rating request, and its result goes through
 * the pro-preference decision. Each outcome is then handled for tracking and navigation before it
 * is emitted again. Loading is shown at the start and hidden at completion, and a failure upstream
 * becomes a generic error event. The helpers are created once per instance and all share the same
 * view model.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class SubmitFlatMapLatest(
    private val viewModel: RateTipReviewViewModel,
    private val amount: RatingAndTipAmount,
    private val dedicatedProSelection: DedicatedProSelection,
    private val rateTipReviewEvent: RateTipReviewEvent
) {

    private val submitRatingRequest = SubmitRatingRequest(amount, viewModel)
    private val handleProDecision = HandleProDecision(dedicatedProSelection, viewModel)
    private val outcomeCollector =
        SubmitOutcomeCollector(dedicatedProSelection, rateTipReviewEvent, viewModel, amount)
    private val showLoadingOn = ShowLoadingOn(viewModel)
    private val showLoadingOff = ShowLoadingOff(viewModel)
    private val showRatingError = ShowRatingError(viewModel)

    // Submits the rating for the first booking, then applies the pro preference
    // and forwards the outcome into the given collector.
    suspend fun collectInto(
        collector: FlowCollector<Any?>,
        favoriteProDecision: Boolean
    ) {
        // take(1) limits the chain to the first booking value, so transformLatest never has a
        // newer booking to cancel for. onCompletion sits above catch, so on failure
        // ShowLoading(false) is emitted before the error event. Exceptions from requestFlow or
        // outcomeCollector.handle reach catch, but exceptions from the passed collector do not.
        viewModel.projectManager.booking
            .take(1)
            .transformLatest { bookingDetails ->
                emitAll(submitRatingRequest.requestFlow(bookingDetails))
            }
            .transformLatest { rateRequestResult ->
                emitAll(handleProDecision.decisionFlow(rateRequestResult, favoriteProDecision))
            }
            .onEach { rateRequestResult -> outcomeCollector.handle(rateRequestResult) }
            .onStart { showLoadingOn.invoke() }
            .onCompletion { showLoadingOff.invoke() }
            .catch { showRatingError.invoke() }
            .let { collector.emitAll(it) }
    }
}
