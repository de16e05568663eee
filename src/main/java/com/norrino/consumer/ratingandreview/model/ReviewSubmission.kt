/*
 * Carries the fields of a review to submit. Callers may omit source and sourceVersion because both
 * have defaults, and each rating pairs a type id with a string value.
 */
package com.norrino.consumer.ratingandreview.model

data class ReviewSubmission(
    val serviceProviderId: Long,
    val serviceRequestId: Long,
    val descriptionOfWork: String,
    val review: String,
    val willHireAgain: Boolean,
    val workCompleted: Boolean,
    val dateOfService: String,
    val costOfService: Double,
    val ratings: List<UserRating>,
    val categoryIds: List<Long>,
    val source: String = "member-app",
    val sourceVersion: String = "24.44.0"
)
