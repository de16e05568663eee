/*
 * Holds one matched pro's details for a lead, including contact data, rating, price, match type,
 * action flags and an optional appointment; nullable fields may be absent.
 */
package com.norrino.consumer.webservice.combinedmatch.model

/**
 * Being a data class, equality, copy and toString cover all twenty fields, and no field has a
 * default value, so every argument must be passed.
 */
data class CombinedMatchProDto(
    val spId: Long,
    val leadId: Long,
    val companyName: String?,
    val ratingCount: Int,
    val compositeRating: String?,
    val phoneNumber: String?,
    val matchType: Int,
    val matchExperienceTypeId: Int,
    val instantBookingAllowed: Boolean?,
    val price: Int,
    val companyOverview: String?,
    val companyMotto: String?,
    val hasConsTakenAction: Boolean?,
    val hasSpTakenAction: Boolean?,
    val hasMetAcceptGoal: Boolean?,
    val nonMeteredNumber: String?,
    val isCorporateAccount: Boolean?,
    val appointment: CombinedMatchProAppointment?,
    val consumerChoiceStatusId: Int?,
    val adBurnProStatusId: Int?
)
