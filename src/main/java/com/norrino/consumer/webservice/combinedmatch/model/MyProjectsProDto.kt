package com.norrino.consumer.webservice.combinedmatch.model

/**
 * One pro entry on the My Projects list, keyed by `spId`.
 */
data class MyProjectsProDto(
    val spId: Long?,
    val name: String?,
    val phoneNumber: String?,
    val numberOfReviews: Int?,
    val rating: String?,
    val status: Int?,
    val leadId: Int?,
    val leadTypeId: Int?,
    val email: String?,
    val matchExperienceTypeId: Int?,
    val isCorporateAccount: Boolean?,
    val appointment: MyProjectsAppointment?,
    val hasConsumerTakenAction: Boolean?
)
