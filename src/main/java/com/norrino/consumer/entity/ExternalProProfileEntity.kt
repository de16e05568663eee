/*
 * Maps external pro-profile DTOs into the app's own entities. A public profile becomes a
 * PublicProProfile keyed by a caller-supplied spId, and a list of review DTOs becomes a
 * ServiceProviderReviewList.
 */
package com.norrino.consumer.entity

import com.norrino.consumer.extensions.toDateTimeFormat

/**
 * Fields with no source in the DTO keep their defaults, and the type is always ProType.AL.
 */
fun ExternalProProfile.ExternalProPublicProfileDto.toPublicProProfile(spId: Long) =
    PublicProProfile(
        spId = spId,
        email = email,
        companyName = companyName,
        primaryDirectoryPhoneNum = phoneNumber,
        ratingCount = proRating?.numberOfReviews?.toLong(),
        compositeRating = proRating?.overallRating,
        providerAddress =
            AddressDTO(
                address?.addressLine1,
                address?.addressLine2,
                address?.city,
                address?.regionAbbreviation,
                address?.postalCode
            ),
        companyOverview = description,
        spType = ProType.AL
    )

/**
 * A missing rating becomes 0.0. The report date is formatted only when present and otherwise stays
 * null.
 */
private fun ExternalProProfile.ExternalProReviewDto.toServiceProviderReview() =
    ServiceProviderReview(
        dateReported = reportDate?.toDateTimeFormat(),
        overallRating = rating ?: 0.0,
        projectDescription = projectDescription,
        reviewText = reviewText
    )

fun List<ExternalProProfile.ExternalProReviewDto>.toServiceProviderReviewList() =
    ServiceProviderReviewList().apply {
        // Keeps the input order. An empty list gives an empty ratingReview.
        ratingReview = map { it.toServiceProviderReview() }
    }
