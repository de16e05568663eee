/*
 * Fetches the OL statuses for one service request, rethrowing a failure instead of returning it.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto

internal suspend fun CombinedMatchProjectDetailsRepository.deferredOlStatuses(
    srOid: Long
): List<OppLeadStatusDto> {
    return getOLStatuses(srOid).getOrThrow()
}
