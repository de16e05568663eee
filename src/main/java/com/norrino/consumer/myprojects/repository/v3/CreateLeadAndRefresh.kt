/*
 * Sends a create-lead request for the given service request and provider and awaits the Rx result.
 * It then refreshes the project details and returns the lead response.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse

import kotlinx.coroutines.rx2.await

internal suspend fun MyProjectsRepositoryImpl.createLeadAndRefresh(
    srOid: Long,
    spId: Long,
    contactPlacementType: String?,
    experienceTypeId: Int?,
    entityId: Long,
): CreateLeadResponse {
    // If the awaited request fails it throws here, so the refresh below is skipped.
    val response = combinedMatchWebservice.createLead(
        CreateLeadRequest(
            srOid,
            spId,
            contactPlacementType,
            experienceTypeId,
        )
    ).await()

    // Refresh the project details; the result is not checked
    fetchMyProjectDetails(
        entityId,
        srOid,
    )
    return response
}
