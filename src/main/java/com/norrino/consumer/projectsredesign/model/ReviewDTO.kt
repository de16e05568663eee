/*
 * Carries the list of rating answers plus the free-text experience for one review.
 */
package com.norrino.consumer.projectsredesign.model

data class ReviewDTO(
    val rating: List<Rating>,
    val reviewExperience: String
)
