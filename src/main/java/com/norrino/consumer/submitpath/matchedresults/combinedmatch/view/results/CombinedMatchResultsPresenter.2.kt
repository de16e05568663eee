package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProDto

import java.time.ZoneId

private const val AD_BURN_CONTACT_PLACEMENT_TYPE = "ANDROID_SR_RAQ_COMBINED_RESULTS"

/**
 * Unparsable ratings become 0; only AD_BURN maps to AL.
 */
fun CombinedMatchProDto.toCombinedMatchPro(): CombinedMatchPro = CombinedMatchPro(
    spId = spId,
    companyName = companyName.orEmpty(),
    companyOverview = companyOverview.orEmpty(),
    compositeRating = compositeRating?.toFloatOrNull() ?: 0f,
    ratingCount = ratingCount,
    proType = if (matchExperienceTypeId == MatchingExperienceType.AD_BURN.id) ProType.AL else ProType.HA,
    phoneNumber = phoneNumber,
    isCorporate = isCorporateAccount ?: false,
    isInstantBook = instantBookingAllowed ?: false,
    nextIbAvailability = appointment?.run {
        // Shift to the device zone before dropping the offset, so the time reads in the user's
        // zone.
        startTime
            ?.withZoneSameInstant(ZoneId.systemDefault())
            ?.toLocalDateTime()
    },
    olStatus =  if (isOL()) {
        // Both-flags case must come first, or a double opt-in would match the consumer-only
        // branch. Null flags count as not taken.
        when {
            hasConsTakenAction == true && hasSpTakenAction == true -> CombinedMatchOlStatus.DOUBLE_OPT_IN
            hasConsTakenAction == true -> CombinedMatchOlStatus.CONS_OPT_IN
            hasSpTakenAction == true -> CombinedMatchOlStatus.PRO_OPT_IN
            else -> CombinedMatchOlStatus.NO_OPT_IN
        }
    } else {
        // Only opportunity-lead pros get an opt-in status.
        null
    },
    expType = matchExperienceTypeId
)

private fun CombinedMatchProDto.isOL(): Boolean {
    return matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id
}
