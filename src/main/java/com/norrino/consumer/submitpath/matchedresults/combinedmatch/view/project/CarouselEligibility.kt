package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

/**
 * Which carousel cards the project may show: the happiness-guarantee card and the referral
 * discounts card. Neither until the eligibility has loaded.
 */
data class CarouselEligibility(
    val hgEligible: Boolean = false,
    val referralEligible: Boolean = false
)
