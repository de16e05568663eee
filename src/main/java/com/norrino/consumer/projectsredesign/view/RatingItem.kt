/*
 * Pairs a fractional rating amount with an integer count of ratings.
 */
package com.norrino.consumer.projectsredesign.view

data class RatingItem(
    val ratingAmount: Float,
    val ratingCount: Int
)
