package com.norrino.consumer.ratingandreview.model

/**
 * Whether the consumer has already reviewed a pro, one entry of the review check's answer map.
 */
data class ReviewExists(val isExists: Boolean)
