/*
 * Returns the messaging eligibility map for the given pros by delegating to
 * getMessagingEligibility.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

internal suspend fun CombinedMatchProjectDetailsRepository.deferredMessagingEligibility(
    spIds: List<Long>
): Map<String, Boolean> {
    return getMessagingEligibility(spIds)
}
