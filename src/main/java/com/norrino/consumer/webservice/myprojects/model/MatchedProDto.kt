/*
 * Holds one matched provider's details as an immutable record; only name, serviceProviderId and
 * matchExperienceType are non-nullable, so other values may be null.
 */
package com.norrino.consumer.webservice.myprojects.model

/**
 * As a data class, equality, hashCode, copy and toString cover all fifteen properties.
 */
data class MatchedProDto(
    val name: String,
    val phoneNumber: String?,
    val serviceProviderId: Long,
    val numberOfReviews: Int?,
    val rating: Double?,
    val status: Int?,
    val leadId: Long?,
    val leadTypeId: Int?,
    val profileUrl: String?,
    val email: String?,
    val isReviewed: Boolean?,
    val ibAppointments: List<AppointmentDto>?,
    val matchExperienceType: Int,
    val hasConsumerTakenAction: Boolean?,
    val isCorporateAccount: Boolean?,
)
