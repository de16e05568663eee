/*
 * Holds one matched pro's details and classifies its match experience. Each is* check compares
 * matchExperienceTypeId against a single MatchingExperienceType id, so at most one check is true
 * when those ids are distinct.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType

import java.time.LocalDateTime

data class CombinedMatchPro (
    val spId: Long,
    val spName: String,
    val companyOverview: String,
    val compositeRating: Float,
    val ratingCount: Int,
    val proType: ProType,
    val phoneNumber: String?,
    val isCorporateAccount: Boolean,
    val instantBookingAllowed: Boolean,
    val olStatus: CombinedMatchOlStatus?,
    val appointmentTime: LocalDateTime?,
    val matchExperienceTypeId: Int
) {
    /**
     * This checks the experience type id only and never reads olStatus, which may be null.
     */
    fun isOL() =
        matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id

    fun isCC() =
        matchExperienceTypeId == MatchingExperienceType.CONSUMER_CHOICE.id

    fun isAdBurn() =
        matchExperienceTypeId == MatchingExperienceType.AD_BURN.id

    fun isMHC() =
        matchExperienceTypeId == MatchingExperienceType.PRE_PRICED_PACKAGES.id

    fun isIB() =
        matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id

    fun isBN() =
        matchExperienceTypeId == MatchingExperienceType.FIXED_PRICE_BOOKING.id
}
