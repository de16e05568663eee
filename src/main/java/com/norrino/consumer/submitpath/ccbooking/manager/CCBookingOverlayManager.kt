/*
 * Wraps each blocking logic call in an RxJava Single, so callers pick the thread through the
 * scheduler they subscribe on.
 */
package com.norrino.consumer.submitpath.ccbooking.manager

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.entities.appointment.Appointment
import io.reactivex.Single
import java.util.Date

open class CCBookingOverlayManager(
        private val logic: CCBookingOverlayLogic
) : CCBookingOverlayManagerInterface {

    override fun loadProAvailability(spId: Long, sr: ServiceRequest): Single<ProAvailability> {
        // fromCallable waits until subscription to make the call, and any exception thrown becomes
        // the Single's error.
        return Single.fromCallable { logic.getProAvailability(spId, sr) }
    }

    override fun bookAppointment(startTime: Date, endTime: Date, pro: BaseHAProInterface, serviceRequest: ServiceRequest): Single<Appointment> {
        // Hands the arguments on in the logic's order, with the service request before the pro.
        return Single.fromCallable { logic.bookAppointment(startTime, endTime, serviceRequest, pro) }
    }
}
