/*
 * Pairs external booking and provider ids with the ReviewDTO being posted.
 */
package com.norrino.consumer.projectsredesign.model

data class PostProjectReviewDTO(
    val externalBookingId: String,
    val externalProviderId: String,
    val review: ReviewDTO
)
