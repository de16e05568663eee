/*
 * Defines the closed set of display events for the rate-and-tip flow, so a when over
 * RateAndTipEvent can be exhaustive without an else branch. Object cases carry no data, and data
 * cases wrap the payload the receiving screen needs.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.rateandtip.PostReviewDedicatedPro
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreCompleted
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask

sealed class RateAndTipEvent {
    object ShowRepeatBooking : RateAndTipEvent()
    /**
     * The Boolean is passed along unchanged beside the task.
     */
    data class ShowScheduleNow(val pair: Pair<BookAgainTask, Boolean>) : RateAndTipEvent()
    data class ShowPostProjectReview(val event: RateTipReviewCompletedEvent) : RateAndTipEvent()
    data class ShowThankYou(val shareMore: ShareMoreCompleted) : RateAndTipEvent()
    data class ShowDedicatedProSnackBar(val postReviewDedicatedPro: PostReviewDedicatedPro) : RateAndTipEvent()
    data class ShowRecommendedForYou(val booking: HandyBookingDetailsDTO) : RateAndTipEvent()
    object ShowDedicatedProCallCustomerService : RateAndTipEvent()
}
