package com.norrino.consumer.projectsredesign.rateandtip

/**
 * The rating sheet's texts and which of its parts show. The sheet reads heading, subHeader,
 * tipHeader and showDedicatedPro, which are the view model's rateTipHeading,
 * rateAndTipDescription, tipHeading and isDedicatedProVisible.
 */
data class RateAndTipPresentation(
    val title: String,
    val rateTipHeading: String,
    val tipHeading: String,
    val isStarRatingVisible: Boolean,
    val isTipVisible: Boolean,
    val isFeedbackVisible: Boolean,
    val isPlaceholderVisible: Boolean,
    val isRateTitleVisible: Boolean,
    val rateAndTipDescription: String,
    val tipEditTextPlaceholderText: String,
    val isDedicatedProVisible: Boolean,
    val feedback: String? = null,
    val onDoneEnabled: Boolean = true,
) {
    val heading: String get() = rateTipHeading
    val subHeader: String get() = rateAndTipDescription
    val tipHeader: String get() = tipHeading
    val showDedicatedPro: Boolean get() = isDedicatedProVisible
}
