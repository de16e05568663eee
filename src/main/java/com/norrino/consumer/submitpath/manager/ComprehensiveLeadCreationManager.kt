/*
 * Turns lead-creation requests into lazy Singles that run the blocking LeadCreationLogic calls on
 * the injected scheduler. optIn first builds one CCAppointmentDTO per pro id, filling in the
 * activity type and any appointment details, then sends all of them in a single call.
 * handleComprehensiveLeadResponse then checks the returned statuses and runs one of two callbacks.
 */
package com.norrino.consumer.submitpath.manager

import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.entity.OBActivityType
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.ResponseBody

open class ComprehensiveLeadCreationManager(
    private val leadCreationLogic: LeadCreationLogic,
    private val scheduler: Scheduler
) : ComprehensiveLeadCreationInterface {

    override fun createLeadWithBooking(ccLeadBookingDTO: CCLeadBookingDTO): Single<ResponseBody> {
        return Single.fromCallable {
            leadCreationLogic.createLeadWithBooking(
                ccLeadBookingDTO
            )
        }.subscribeOn(scheduler)
    }

    override fun optIn(
        srOid: Long,
        spIds: List<Long>,
        appointmentInfo: CCAppointmentInfo?,
        contactPlacementType: String?,
        matchExperienceTypeId: Long?,
        activityTypeId: Int?
    ): Single<List<LeadCreationObject>> {
        // The DTOs are built as soon as optIn is called, not on subscription; an empty spIds list
        // sends an empty body.
        val appointmentDTOs = spIds.map { spId ->
            CCAppointmentDTO().apply {
                this.spId = spId
                this.srOid = srOid
                // An explicit activityTypeId always wins; otherwise appointment details mean a
                // booked service and their absence a phone estimate, e.g. a null id with
                // appointmentInfo set gives BOOKED_SERVICE.id.
                this.activityTypeId = activityTypeId
                    ?: if (appointmentInfo != null) OBActivityType.BOOKED_SERVICE.id else OBActivityType.PHONE_ESTIMATE.id

                // When appointmentInfo is null the DTO's own value is left as it is.
                if (appointmentInfo != null) {
                    this.appointmentInfo = appointmentInfo
                }

                this.contactPlacementType = contactPlacementType
                this.matchExperienceTypeId = matchExperienceTypeId
            }
        }
        return Single.fromCallable {
            leadCreationLogic.optIn(appointmentDTOs)
        }.subscribeOn(scheduler)
    }

    /**
     * Handle the response from comprehensive lead creation/optIn API
     * @param list The list of LeadCreationObject from the API response
     * @param positiveRunnable Execute when all leads were created successfully
     * @param negativeRunnable Execute when any lead has a status other than the successful ones
     */
    fun handleComprehensiveLeadResponse(
        list: List<LeadCreationObject>,
        positiveRunnable: Runnable,
        negativeRunnable: Runnable
    ) {
        // An empty list has no errors and runs positiveRunnable; a single lead whose status is
        // outside the three constants below is enough to run negativeRunnable.
        val hasErrors = list.any { response ->
            response.leadCreationStatus !in listOf(
                CONSUMER_OPT_IN_OL,
                LEAD_CREATED_SUCCESSFUL,
                ACCEPT_GOAL_REACHED
            )
        }

        if (hasErrors) {
            negativeRunnable.run()
        } else {
            positiveRunnable.run()
        }
    }

    companion object {
        const val LEAD_CREATED_SUCCESSFUL = "LEAD_CREATED_SUCCESSFUL"
        const val CONSUMER_OPT_IN_OL = "CONSUMER_OPT_IN_OL"
        const val ACCEPT_GOAL_REACHED = "ACCEPT_GOAL_REACHED"
    }
}
