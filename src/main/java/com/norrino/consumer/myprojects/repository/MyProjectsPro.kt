/*
 * Holds one pro's lead, contact, appointment and review data, and flags whether its matching
 * experience type is ad burn.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.entity.MatchingExperienceType

data class MyProjectsPro(
    val spId: Long,
    val leadId: Long?,
    val leadTypeId: Int?,
    val leadStatus: Int?,
    val companyName: String,
    val businessPhone: String?,
    val matchingExperienceTypeId: Int?,
    val email: String?,
    val ibAppointments: List<MyProjectsProIbAppointments>?,
    val numberOfReviews: Int?,
    val hasConsumerTakenAction: Boolean,
    val compositeRating: Double?,
    val isReviewed: Boolean?
) {
    /**
     * Computed once at construction and, being declared outside the constructor, left out of
     * equals, hashCode, toString and copy.
     */
    val isAdBurn =
        matchingExperienceTypeId != null && matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id
}
