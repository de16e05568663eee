/*
 * Pairs a rating type id and name with a value stored as text, all nullable.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class Ratings(
    val ratingTypeId: Long?,
    val ratingType: String?,
    val value: String?
)
