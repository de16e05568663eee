/*
 * Turns the final submission Triple into side effects. On failure it tracks the failure and emits
 * an error. On success it records the completed rate-and-tip with the manager and the tracker,
 * then emits navigation and dismissal events.
 */
package com.norrino.consumer.projectsredesign.rateandtip

import kotlin.Triple
import com.norrino.consumer.handy.model.HandyRateRequestDTO

class SubmitOutcomeCollector(
    private val dedicatedProSelection: DedicatedProSelection,
    private val rateTipReviewEvent: RateTipReviewEvent,
    private val viewModel: RateTipReviewViewModel,
    private val amount: RatingAndTipAmount
) {
    suspend fun handle(rateRequestResult: Triple<HandyRateRequestDTO, Boolean, Boolean>) {
        val rateRequest = rateRequestResult.first
        val isRateSuccess = rateRequestResult.second
        val isProCancelled = rateRequestResult.third

        // A failed rate stops here, so neither rateAndTipManager nor DismissRateTip is reached.
        if (!isRateSuccess) {
            viewModel.rateAndTipTracker.onRateAndTipFailure(
                rateTipReviewEvent.booking, amount.tipInCents, viewModel.source
            )
            viewModel._events.emit(GenericRateAndTippingError)
            return
        }

        // The Triple's third value becomes isPreferenceProSuccess. Through HandleProDecision it is
        // false whenever the selection was not enabled.
        val dedicatedProEvent = DedicatedProEvent(
            isEnabled = dedicatedProSelection.isEnabled(),
            isPreferenceProSuccess = isProCancelled,
            keepPro = dedicatedProSelection.keepPro,
            requestNewPro = dedicatedProSelection.requestNewPro
        )

        val rateReviewCompletedEvent = RateTipReviewCompletedEvent(
            booking = rateTipReviewEvent.booking,
            requestPayload = rateRequest,
            amount = amount,
            source = viewModel.source,
            dedicatedProEvent = dedicatedProEvent
        )

        viewModel.rateAndTipManager.onRateAndTip(rateReviewCompletedEvent)
        viewModel.rateAndTipTracker.onRateAndTipSuccess(rateReviewCompletedEvent)

        // shouldRateApp needs all three checks to hold. For example, 3 stars passes the star test
        // but 2 does not, and shouldPromptAppRating() is only called once the first two hold.
        viewModel._events.emit(
            NavigateToRateAppIfNeeded(
                presentation = rateTipReviewEvent.presentation,
                amount = amount,
                shouldRateApp = viewModel.consumerAppPropertyManager.isPBRatingReviewDialog() &&
                        amount.stars >= 3 &&
                        viewModel.rateThisUtility.shouldPromptAppRating()
            )
        )
        // This is emitted after the navigation event, so collectors receive
        // NavigateToRateAppIfNeeded first.
        viewModel._events.emit(DismissRateTip)
    }
}
