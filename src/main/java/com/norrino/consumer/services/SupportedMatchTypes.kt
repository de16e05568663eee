package com.norrino.consumer.services

import com.norrino.consumer.entity.MatchingExperienceType

/**
 * The matching experiences of service requests that the app can show; requests of any other type
 * are left out of the project lists.
 */
enum class SupportedMatchTypes(val matchTypeId: Int) {
    MM(MatchingExperienceType.MARKET_MATCH.id),
    IB(MatchingExperienceType.INSTANT_BOOKING.id),
    IC(MatchingExperienceType.INSTANT_CONNECT.id),
    /** Fixed-price booking. */
    FPB(MatchingExperienceType.FIXED_PRICE_BOOKING.id),
    /** Bookings fulfilled by the fixed-price partner carry the fixed-price booking type too. */
    HANDY(MatchingExperienceType.FIXED_PRICE_BOOKING.id),
    /** Consumer choice. */
    CC(MatchingExperienceType.CONSUMER_CHOICE.id),
    /** Combined results. */
    CR(MatchingExperienceType.COMBINED_MATCH.id);

    /** The matching experience's name, as analytics reports the match type. */
    val description: String
        get() = MatchingExperienceType.getById(matchTypeId).name

    companion object {
        @JvmStatic
        fun isValidMatchType(matchTypeId: Int): Boolean = values().any { it.matchTypeId == matchTypeId }
    }
}
