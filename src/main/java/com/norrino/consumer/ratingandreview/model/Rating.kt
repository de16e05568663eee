/*
 * Immutable value pairing a rating type id with its name and placement.
 */
package com.norrino.consumer.ratingandreview.model

data class Rating(
    val ratingTypeId: Long,
    val name: String,
    val placement: Long
)
