/*
 * Holds the data of a "my review" response as immutable data classes with no logic: a wrapper
 * carries a list of reviews, and each review nests its member, service provider, texts, ratings,
 * categories and media. Nullable types mark the values that may be absent.
 */
package com.norrino.consumer.ratingandreview.model

/**
 * Response model for "My Review" API
 */
sealed class AdBurnProMyReviewResponse {

    /**
     * Top-level container; an empty list simply means there are no reviews.
     */
    data class MyReviewResponseWrapper(
        val reviews: List<MyReviewResponse>
    )

    /**
     * The report, service date and cost are held as plain strings, unparsed, so callers must
     * convert them themselves.
     */
    data class MyReviewResponse(
        val reviewId: Long,
        val member: MemberLight?,                 // Nullable
        val serviceProvider: ServiceProviderLight,
        val descriptionOfWork: ReviewText?,       // Nullable
        val text: ReviewText?,                    // Nullable
        val willHireAgain: Boolean,
        val workCompleted: Boolean,
        val reportDate: String,
        val dateOfService: String?,               // Nullable
        val costOfService: String?,               // Nullable
        val status: String,
        val ratings: List<Rating>,
        val categories: List<Category>,
        val medias: List<Media>
    )

    data class MemberLight(
        val memberId: Long,
        val name: String,
        val primaryPhone: String?,
        val contactEmail: String?
    )

    /**
     * Only listingId, primaryPhone, description, servicesOffered and inBusinessSince may be null;
     * every other field is required.
     */
    data class ServiceProviderLight(
        val serviceProviderId: Long,
        val listingId: Long?,
        val name: String,
        val hours: String,
        val primaryPhone: String?,
        val joinedDate: String,
        val description: String?,
        val servicesOffered: String?,
        val serviceProviderType: String,
        val status: String,
        val grade: String,
        val inBusinessSince: Int?,
        val isNational: Boolean
    )

    /**
     * Each text carries two strings, original and display.
     */
    data class ReviewText(
        val original: String,
        val display: String
    )

    /**
     * The rating value is a String, not a number.
     */
    data class Rating(
        val ratingType: String,
        val value: String
    )

    data class Category(
        val categoryId: Long,
        val categoryName: String
    )

    /**
     * The url may be null, so a media item can exist without a link.
     */
    data class Media(
        val id: Long,
        val kind: String,
        val filename: String,
        val url: String?,
        val caption: String?,
        val title: String?
    )
}
