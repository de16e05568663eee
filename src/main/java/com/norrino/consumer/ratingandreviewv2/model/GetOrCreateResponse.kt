/*
 * Describes a draft review. Only draftReviewId and serviceProvider are non-null, and both text
 * fields default to empty strings.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class GetOrCreateResponse(
    val draftReviewId: Long,
    val memberId: Long?,
    val serviceProvider: ServiceProvider,
    val reviewText: String? = "",
    val descriptionOfWork: String? = "",
    val willHireAgain: Boolean?,
    val workComplete: Boolean?,
    val status: String?,
    val dateOfService: String?,
    val costOfService: Double?,
    val address: Address?,
    val ratings: List<Ratings>?,
    val categories: List<Categories>?

)
