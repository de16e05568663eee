/*
 * Declares the lead-creation calls, each returning a Single: one creates a lead from a booking,
 * the other opts several pros into one request.
 */
package com.norrino.consumer.submitpath.manager

import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import io.reactivex.Single
import okhttp3.ResponseBody

interface ComprehensiveLeadCreationInterface {
    fun createLeadWithBooking(ccLeadBookingDTO: CCLeadBookingDTO): Single<ResponseBody>
    /**
     * Overrides such as ComprehensiveLeadCreationManager inherit these default values and cannot
     * redeclare them.
     */
    fun optIn(
        srOid: Long,
        spIds: List<Long>,
        appointmentInfo: CCAppointmentInfo? = null,
        contactPlacementType: String? = null,
        matchExperienceTypeId: Long? = null,
        activityTypeId: Int? = null
    ): Single<List<LeadCreationObject>>
}
