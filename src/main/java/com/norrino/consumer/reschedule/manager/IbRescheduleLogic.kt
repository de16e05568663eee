/*
 * Fetches suggested availability for an appointment and submits appointment updates through the
 * reschedule web service. Both methods block the calling thread. Each reads the cached auth entity
 * inside performNetworkCall and sends its id and hash with the request.
 */
package com.norrino.consumer.reschedule.manager

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.webservice.ibreschedule.IbRescheduleWebservice
import com.norrino.consumer.webservice.ibreschedule.request.UpdateAppointmentRequest
import com.norrino.consumer.webservice.ibreschedule.response.SuggestedAvailabilityResponse
import com.norrino.consumer.webservice.ibreschedule.response.UpdateAppointmentResponse
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpClientException

class IbRescheduleLogic(
    context: Context,
    private val authenticationRepository: AuthenticationRepository
) {

    private val webService: IbRescheduleWebservice =
        IbRescheduleWebservice.Util.createWebservice(context)

    fun getSuggestedAvailability(appointmentId: Long): SuggestedAvailabilityResponse {
        return NetworkCall.Util.performNetworkCall {
            // A missing login becomes an HttpClientException with code 400. It is thrown inside
            // the block, unlike the check in RequestQuoteLogic, which runs before the network
            // call.
            val auth = authenticationRepository.cachedAuthEntity
                ?: throw HttpClientException("not logged in", 400, Exception())
            webService.getSuggestedAvailability(
                appointmentId,
                auth.entityId,
                auth.entityHash
            )
        }
    }

    fun updateAppointment(updateAppointmentRequest: UpdateAppointmentRequest): UpdateAppointmentResponse {
        return NetworkCall.Util.performNetworkCall {
            // This is the same login check as above, and the request body is passed on unchanged.
            val auth = authenticationRepository.cachedAuthEntity
                ?: throw HttpClientException("not logged in", 400, Exception())
            webService.updateAppointment(
                auth.entityId,
                auth.entityHash,
                updateAppointmentRequest
            )
        }
    }
}
