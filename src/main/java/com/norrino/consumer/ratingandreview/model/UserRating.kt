/*
 * Pairs a rating type id with a value held as a String.
 */
package com.norrino.consumer.ratingandreview.model

data class UserRating(
    val ratingTypeId: Long,
    val value: String
)
