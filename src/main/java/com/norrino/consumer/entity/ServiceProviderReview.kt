package com.norrino.consumer.entity

import java.io.Serializable
import java.util.Date

/**
 * A consumer's review of a pro. The review service sends the display fields; reviews mapped from
 * task ratings or external profiles give their own fields, which the display fields default to.
 */
class ServiceProviderReview(
    val createDate: Date? = null,
    val dateReported: Date? = null,
    val overallRatingAverage: Double? = null,
    val projectDescription: String? = null,
    val reviewText: String? = null,
    val conFirstName: String? = null,
    val conLastName: String? = null,
    val ratingId: Long = 0,
    val overallRating: Double = overallRatingAverage ?: 0.0,
    val ratingReviewDate: Date? = createDate ?: dateReported,
    val taskDescription: String? = projectDescription,
    val comment: String? = reviewText,
    var consumerName: String? = null,
    var consumerCity: String? = null,
    var consumerState: String? = null,
    val consumerFirstName: String? = conFirstName,
    val consumerLastName: String? = conLastName,
) : Serializable
