/*
 * Creates an imminent service request by building a request DTO from the caller's two oids and two
 * fixed matching-source constants, then sending it through the webservice with the cached login
 * credentials. The whole body runs inside runApiCall, whose Result is returned unchanged.
 */
package com.norrino.consumer.projectsredesign.repository

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.servicerequest.ImminentSRRequestDTO
import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO
import com.norrino.consumer.webservice.servicerequest.ImminentServiceRequestWebservice

import javax.inject.Inject

class ImminentServiceRequestRepositoryImpl @Inject constructor(
    val authenticationRepository: AuthenticationRepository,
    val imminentServiceRequestWebservice: ImminentServiceRequestWebservice,
) : ImminentServiceRequestRepository {
    companion object {
        /**
         * These two values go unchanged into every request that createImminentSR builds.
         */
        const val IMMINENT_SR_APP_MATCHING_SOURCE = 60
        const val IMMINENT_SR_MATCHING_SOURCE_VERSION = 1
    }

    override suspend fun createImminentSR(originationSrOid: Long, taskOid: Long): Result<ImminentSRResponseDTO> = runApiCall {
        // With no cached auth entity, meaning the user is not logged in, this throws inside the
        // runApiCall block before any network call is made.
        val authEntity = authenticationRepository.cachedAuthEntity ?: throw Exception("not logged in")
        val request = ImminentSRRequestDTO(
            matchingSourceId = IMMINENT_SR_APP_MATCHING_SOURCE,
            matchingSourceVersion = IMMINENT_SR_MATCHING_SOURCE_VERSION,
            originatingSrOid = originationSrOid,
            taskOid = taskOid,
        )

        // The cached entity id and hash authenticate the call, and the response is the block's
        // value.
        imminentServiceRequestWebservice.getServiceRequest(authEntity.entityId, authEntity.entityHash, request)
    }
}
