/*
 * Closed set of events for the rating-and-review flow: spinner start and stop, close, continue and
 * submit clicks, and the outcome of saving a draft, submitting, updating, or an error.
 */
package com.norrino.consumer.ratingandreviewv2.viewmodel

sealed class RatingAndReviewEvent {
    data class StartLoadingSpinner(val spinnerType: SpinnerType = SpinnerType.LOADING): RatingAndReviewEvent()
    object StopLoadingSpinner : RatingAndReviewEvent()
    object CloseReviewClick : RatingAndReviewEvent()
    object SecondPageContinueClick : RatingAndReviewEvent()
    object StartReviewSubmitClick : RatingAndReviewEvent()
    /**
     * Only draft saving reports success or failure here; the submit and update completions carry
     * no payload.
     */
    data class SaveDraftCompleted(val isSuccess: Boolean) : RatingAndReviewEvent()
    object SubmitReviewCompleted : RatingAndReviewEvent()
    object UpdateReviewCompleted : RatingAndReviewEvent()
    object ErrorState : RatingAndReviewEvent()
}
