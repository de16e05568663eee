/*
 * Holds the local model of one pro matched to a service request, as built by toProjectPro. The
 * experience-type getters compare matchExperienceTypeId to MatchingExperienceType ids on every
 * access and store nothing. An id that matches none of them, such as the 0 fallback, leaves them
 * all false.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.entity.MatchingExperienceType
import java.time.ZonedDateTime

data class CombinedMatchProjectPro(
    val spId: Long,
    val srOid: Long,
    val name: String,
    val compositeRating: Float,
    val ratingCount: Int,
    val phoneNumber: String?,
    val isCorporateAccount: Boolean,
    val olStatus: CombinedMatchOlStatus?,
    val matchExperienceTypeId: Int,
    val appointmentTime: ZonedDateTime?,
    val eligibleForMessaging: Boolean,
    val eligibleForPayments: Boolean,
    val hasRequestedPayment: Boolean,
    val proRequestStatus: ProRequestStatus
) {

    /**
     * This check matches MyProjectsProDto.isOL, so olStatus is non-null only for pros where this
     * is true.
     */
    val isOL: Boolean get() = matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id

    val isIB: Boolean get() = matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id

    val isCC: Boolean get() = matchExperienceTypeId == MatchingExperienceType.CONSUMER_CHOICE.id

    val isAdBurn: Boolean get() = matchExperienceTypeId == MatchingExperienceType.AD_BURN.id

    val isMHC: Boolean get() = matchExperienceTypeId == MatchingExperienceType.PRE_PRICED_PACKAGES.id
}
