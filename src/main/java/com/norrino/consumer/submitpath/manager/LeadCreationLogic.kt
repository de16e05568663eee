/*
 * Performs the blocking lead-management web calls, attaching the cached login's entity id and hash
 * to each request. Both methods run inside NetworkCall.Util.performNetworkCall and read the auth
 * entity there, at call time rather than when the object is built.
 */
package com.norrino.consumer.submitpath.manager

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO
import com.norrino.consumer.webservice.opportunityleads.LeadManagementWebService
import com.norrino.webservice.NetworkCall
import okhttp3.ResponseBody

class LeadCreationLogic(
    context: Context,
    private val authenticationRepository: AuthenticationRepository
) {
    /**
     * The webservice is created once per instance, from the context passed in.
     */
    private val webService: LeadManagementWebService = LeadManagementWebService.Util.createWebservice(context)

    fun createLeadWithBooking(ccLeadBookingDTO: CCLeadBookingDTO): ResponseBody {
        return NetworkCall.Util.performNetworkCall {
            // With no cached auth entity, this throws "Not logged in" before any request is sent.
            val authEntity = authenticationRepository.cachedAuthEntity
                ?: throw Exception("Not logged in")
            webService.createLeadWithBooking(authEntity.entityId, authEntity.entityHash, ccLeadBookingDTO)
        }
    }

    fun optIn(body: List<CCAppointmentDTO>): List<LeadCreationObject> {
        return NetworkCall.Util.performNetworkCall {
            // Uses the same login check as createLeadWithBooking, so an opt-in with no cached
            // login throws before any request is sent.
            val authEntity = authenticationRepository.cachedAuthEntity
                ?: throw Exception("Not logged in")
            webService.optIn(authEntity.entityId, authEntity.entityHash, body)
        }
    }
}
