/*
 * Suspend contract for creating an imminent service request, its outcome wrapped in a Result.
 */
package com.norrino.consumer.projectsredesign.repository

import com.norrino.consumer.webservice.servicerequest.ImminentSRResponseDTO

interface ImminentServiceRequestRepository {
    suspend fun createImminentSR(originationSrOid: Long, taskOid: Long) : Result<ImminentSRResponseDTO>
}
