/*
 * Suspends on the pay-a-pro repository's eligibility call for the given pros, and any error is
 * rethrown.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import kotlinx.coroutines.rx2.await

internal suspend fun CombinedMatchProjectDetailsRepository.fetchPayAProEligibility(
    spIds: List<Long>
): ProEligibilityResponseDTO = payProRepository.getProEligibility(spIds).await()
