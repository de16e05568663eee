/*
 * Exposes the two blocking reschedule calls as Observables that run on the injected scheduler.
 * Each Observable emits one response and completes, or errors with whatever the logic layer
 * throws, including the not-logged-in exception.
 */
package com.norrino.consumer.reschedule.manager

import com.norrino.consumer.webservice.ibreschedule.request.UpdateAppointmentRequest
import com.norrino.consumer.webservice.ibreschedule.response.SuggestedAvailabilityResponse
import com.norrino.consumer.webservice.ibreschedule.response.UpdateAppointmentResponse
import io.reactivex.Observable
import io.reactivex.Scheduler

class IbRescheduleManager(
    private val ibRescheduleLogic: IbRescheduleLogic,
    private val scheduler: Scheduler
) {

    fun getSuggestedAvailability(
        appointmentId: Long
    ): Observable<SuggestedAvailabilityResponse> {
        // fromCallable runs the call again on each subscription, so subscribing twice sends two
        // requests.
        return Observable.fromCallable {
            ibRescheduleLogic.getSuggestedAvailability(
                appointmentId
            )
        }.subscribeOn(scheduler)
    }

    fun updateAppointment(
        updateAppointmentRequest: UpdateAppointmentRequest
    ): Observable<UpdateAppointmentResponse> {
        // As above, each subscription submits the update again.
        return Observable.fromCallable {
            ibRescheduleLogic.updateAppointment(
                updateAppointmentRequest
            )
        }.subscribeOn(scheduler)
    }

}
