/*
 * Holds one review with its ratings and feedback as nested data classes, so equal field values
 * give equal instances.
 */
package com.belnomex.feature.reviews.data.model

data class Review(
    val id: String,
    val serviceProviderId: String,
    val servicesOderId: String,
    val taskOid: String?,
    val wasHired: Boolean,
    val didNotHireReasons: List<String>?,
    val wouldRecommend: Boolean?,
    val categoryRatings: CategoryRatings,
    val feedback: Feedback
) {
    data class CategoryRatings(
        val overallRating: Float,
        val quality: Float,
        val professionalism: Float,
        val value: Float,
        val responsiveness: Float,
        val punctuality: Float
    )

    data class Feedback(
        val title: String,
        val text: String
    )
}
