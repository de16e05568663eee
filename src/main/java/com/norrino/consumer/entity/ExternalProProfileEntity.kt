package com.norrino.consumer.entity

import com.norrino.consumer.extensions.toDateTimeFormat

/**
 * The email also fills alternateIdForBidicon. Fields with no source in the DTO are null or false,
 * and the type is always ProType.AL.
 */
fun ExternalProProfile.ExternalProPublicProfileDto.toPublicProProfile(spId: Long) =
    PublicProProfile(
        serviceProviderId = spId,
        alternateIdForBidicon = email,
        businessName = companyName,
        bestContactPhoneNumber = phoneNumber,
        numOfReviews = proRating?.numberOfReviews?.toLong(),
        proRating = proRating?.overallRating,
        corporateAccount = null,
        gaAccount = null,
        aardvarkAccount = null,
        address =
            AddressDTO(
                address?.addressLine1,
                address?.addressLine2,
                address?.city,
                address?.city,
                address?.postalCode
            ),
        logoUrl = null,
        emailAddress = email,
        profileUrl = null,
        profile = null,
        insuranceDocument = null,
        hasInsurance = false,
        description = description,
        phoneNumberVerified = false,
        isMobileNumber = false,
        accountTypeObject = null,
        type = ProType.AL
    )

private fun ExternalProProfile.ExternalProReviewDto.toServiceProviderReview() =
    ServiceProviderReview(
        dateReported = reportDate?.toDateTimeFormat(),
        overallRating = rating ?: 0.0,
        projectDescription = projectDescription,
        reviewText = reviewText
    )

/**
 * An empty list gives a ServiceProviderReviewList with an empty ratingReview.
 */
fun List<ExternalProProfile.ExternalProReviewDto>.toServiceProviderReviewList() =
    ServiceProviderReviewList().apply {
        ratingReview = map { it.toServiceProviderReview() }
    }
