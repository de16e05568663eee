/*
 * Sends a create-lead request for one service request and pro, then copies the returned lead
 * status into the local DAO. The call suspends until the webservice completes. Only two status
 * strings cause writes, and the server response is returned unchanged in every case.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import kotlinx.coroutines.rx2.await

internal suspend fun CombinedMatchProjectDetailsRepository.createLeadRequest(
    srOid: Long,
    spId: Long,
    contactPlacementType: String?,
    experienceTypeId: Int?
): CreateLeadResponse {

    val request = CreateLeadRequest(
        srOid,
        spId,
        contactPlacementType,
        experienceTypeId
    )

    // Any error from the request is thrown here, before any local status is written.
    val response = combinedMatchWebservice.createLead(request).await()

    // Any other status string leaves local state untouched.
    when (response.leadCreationStatus) {
        "LEAD_CREATED_SUCCESSFUL" -> combinedMatchProjectDetailsDao.setProRequestStatus(
            spId,
            srOid,
            ProRequestStatus.LEAD_CREATED
        )
        "CONSUMER_OPT_IN_OL" -> {
            combinedMatchProjectDetailsDao.setProRequestStatus(
                spId,
                srOid,
                ProRequestStatus.AWAITING_RESPONSE
            )
            // An opt-in result also records the OL status next to the pro status.
            combinedMatchProjectDetailsDao.setOlStatus(
                spId,
                srOid,
                CombinedMatchOlStatus.CONS_OPT_IN
            )
        }
    }

    return response
}
