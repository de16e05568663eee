/*
 * Builds ProRatingUiState values from a star rating and, in some overloads, a review count or
 * ready-made count text. Every overload formats the rating to one decimal in the default locale.
 * Only the integer overload decides visibility by review count, while the others show the rating
 * only when the star value is above zero.
 */
@file:JvmName("ProRatingComponentKt")

package com.norrino.consumer.common.prorating

import java.math.RoundingMode

/**
 * For example, 1,999 gives (1.9K) and 1,000 gives (1.0K), because the scale keeps the trailing
 * zero. A count of 0 or below shows the no-reviews text.
 */
fun createProRatingUiState(
    starRating: Float,
    numberOfReviews: Int
): ProRatingUiState = ProRatingUiState(
    starRating = starRating,
    ratingText = String.format("%.1f", starRating),
    // Large counts are abbreviated, e.g. 1.2K or 3.4M, rounded down
    numberOfReviewsText = "(" + when {
        (numberOfReviews >= 1_000_000) -> (numberOfReviews.toDouble() / 1_000_000).toBigDecimal()
            .setScale(1, RoundingMode.FLOOR).toString() + "M"

        (numberOfReviews >= 1_000) -> (numberOfReviews.toDouble() / 1_000).toBigDecimal()
            .setScale(1, RoundingMode.FLOOR).toString() + "K"

        else -> numberOfReviews.toString()
    } + ")",
    noRatingVisible = (numberOfReviews <= 0),
    ratingVisible = (numberOfReviews > 0)
)

fun createProRatingUiState(
    starRating: Float
): ProRatingUiState = ProRatingUiState(
    starRating = starRating,
    ratingText = String.format("%.1f", starRating),
    noRatingVisible = (starRating <= 0),
    ratingVisible = (starRating > 0)
)

/**
 * The given text is wrapped in parentheses, so "12" shows as (12).
 */
fun createProRatingUiState(
    starRating: Float,
    numberOfReviewsTxt: String
): ProRatingUiState = ProRatingUiState(
    starRating = starRating,
    ratingText = String.format("%.1f", starRating),
    numberOfReviewsText = "($numberOfReviewsTxt)",
    noRatingVisible = (starRating <= 0),
    ratingVisible = (starRating > 0)
)

/**
 * The text is used as given with no parentheses, and the colour id replaces the state's default
 * reviews colour.
 */
fun createProRatingUiState(
    starRating: Float,
    numberOfReviewsTxt: CharSequence,
    reviewsTextColor: Int
): ProRatingUiState = ProRatingUiState(
    starRating = starRating,
    ratingText = String.format("%.1f", starRating),
    numberOfReviewsText = numberOfReviewsTxt,
    noRatingVisible = (starRating <= 0),
    ratingVisible = (starRating > 0),
    reviewsTextColor = reviewsTextColor
)
