/*
 * Groups data-only classes that describe a professional's external public profile.
 * ExternalProPublicProfileDto is the root and holds the other classes as nested values. Every
 * property may be null and none has a default, so readers must check each value before use.
 */
package com.norrino.consumer.entity

/**
 * The private constructor and the abstract modifier stop outside code from creating or extending
 * this class, so it serves only as a namespace.
 */
abstract class ExternalProProfile private constructor() {
    data class ExternalProPublicProfileDto(
        val address: ExternalProAddressDto?,
        val awards: List<ExternalAwardDto>?,
        val categories: List<ExternalCategoryDto>?,
        val companyName: String?,
        val description: String?,
        val email: String?,
        val externallyCertified: Boolean?,
        val firstName: String?,
        val joinedAt: String?,
        val lastName: String?,
        val phoneNumber: String?,
        val proRating: ExternalProOverallRatingDto?,
        val proReviews: List<ExternalProReviewDto>?,
        val serviceAreas: List<ExternalProServiceAreasDto>?,
        val servicesOffered: String?,
        val workingHours: List<ExternalProWorkingHoursDto>?,
    )

    data class ExternalProAddressDto(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val postalCode: String?,
        val region: String?,
        val regionAbbreviation: String?,
    )

    data class ExternalAwardDto(
        val description: String?,
        val imageUrl: String?,
    )

    data class ExternalCategoryDto(
        val externalCategoryId: Long?,
        val externalCategoryName: String?,
    )

    /**
     * reportDate here and joinedAt on the profile stay raw strings, and nothing parses them.
     */
    data class ExternalProReviewDto(
        val proResponseText: String?,
        val projectDescription: String?,
        val rating: Double?,
        val reportDate: String?,
        val reviewText: String?,
    )

    /**
     * ratingDistribution is typed Any?, so code that reads it must check its runtime type first.
     */
    data class ExternalProOverallRatingDto(
        val customerServiceRating: Double?,
        val numberOfReviews: Int?,
        val overallRating: Double?,
        val qualityRating: Double?,
        val ratingDistribution: Any?,
        val valueOfMoneyRating: Double?,
    )

    /**
     * Day and times are plain strings, so no format or order between them is enforced.
     */
    data class ExternalProWorkingHoursDto(
        val day: String?,
        val endTime: String?,
        val hoursType: String?,
        val startTime: String?,
    )

    data class ExternalProServiceAreasDto(
        val city: String?,
        val regionAbbreviation: String?,
    )

    /**
     * No other class here refers to this one, so it stands outside the profile tree.
     */
    data class HaExternalDupeDto(
        val confidence: Double?,
        val spId: Long?,
    )
}
