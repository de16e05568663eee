package com.norrino.consumer.projectsredesign.rateandtip

/** After a rating: whether to ask the user to rate the app. */
data class NavigateToRateAppIfNeeded(
    val presentation: RateAndTipPresentation,
    val amount: RatingAndTipAmount,
    val shouldRateApp: Boolean,
) : RateTipEvents() {
    val showReviewPrompt: Boolean
        get() = shouldRateApp
}
