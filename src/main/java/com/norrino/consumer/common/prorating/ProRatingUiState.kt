package com.norrino.consumer.common.prorating

import androidx.annotation.ColorRes
import com.norrino.consumer.R

/**
 * What the pro rating row shows: stars, the rating and review-count texts, which of the rating or
 * the "no reviews" text is visible, and the two text colours. The defaults are an unrated pro.
 */
data class ProRatingUiState(
    val starRating: Float = 0f,
    val ratingText: String = "",
    val numberOfReviewsText: CharSequence = "",
    val noRatingVisible: Boolean = true,
    val ratingVisible: Boolean = false,
    @ColorRes val ratingTextColor: Int = R.color.text_body_dark,
    @ColorRes val reviewsTextColor: Int = R.color.medium_gray_text
)
