package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.rateandtip.PostReviewDedicatedPro
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreCompleted
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Carries one rate-and-tip across its screens: the rating just submitted, which the review,
 * repeat-booking and thank-you screens read, and the events that tell the screen underneath
 * (Home, My Projects, My Pros, project details) what to show next.
 */
class RateAndTipManager {

    private val _rateAndTip = MutableSharedFlow<RateTipReviewCompletedEvent>(replay = 1)

    /** The last rating submitted; replayed to each screen that opens after it. */
    val rateAndTip: Flow<RateTipReviewCompletedEvent> = _rateAndTip.asSharedFlow()

    private val _rateAndTipEvents = MutableSharedFlow<RateAndTipEvent>()
    val rateAndTipEvents: SharedFlow<RateAndTipEvent> = _rateAndTipEvents.asSharedFlow()

    /** A rating was submitted: keeps it and asks for the post-project review. */
    fun onRateAndTip(event: RateTipReviewCompletedEvent) {
        Scopes.foreverRunning.launch {
            _rateAndTip.emit(event)
            _rateAndTipEvents.emit(RateAndTipEvent.ShowPostProjectReview(event))
        }
    }

    fun onPostProjectReview(shareMore: ShareMoreCompleted) = send(RateAndTipEvent.ShowThankYou(shareMore))

    fun onPostProjectReviewWithDedicatedPro(postReviewDedicatedPro: PostReviewDedicatedPro) =
        send(RateAndTipEvent.ShowDedicatedProSnackBar(postReviewDedicatedPro))

    fun onPostProjectReviewWithDedicatedProCallCustomerService() =
        send(RateAndTipEvent.ShowDedicatedProCallCustomerService)

    fun onShowRepeatBooking() = send(RateAndTipEvent.ShowRepeatBooking)

    fun onShowRecommendedForYou(booking: HandyBookingDetailsDTO) = send(RateAndTipEvent.ShowRecommendedForYou(booking))

    fun onScheduleNow(pair: Pair<BookAgainTask, Boolean>) = send(RateAndTipEvent.ShowScheduleNow(pair))

    /** The tasks that get the repeat-booking screen rather than recommendations (as ThankYouViewModel lists them). */
    fun isRepeatBookingId(taskOid: Long): Boolean = taskOid in REPEAT_BOOKING_TASK_OIDS

    /** Forgets the last rating, so a screen opened later does not take it up. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun cleanup() {
        _rateAndTip.resetReplayCache()
    }

    private fun send(event: RateAndTipEvent) {
        Scopes.foreverRunning.launch { _rateAndTipEvents.emit(event) }
    }

    private companion object {
        val REPEAT_BOOKING_TASK_OIDS = setOf(40092L, 60471L, 12014L, 40006L, 61240L)
    }
}
