/*
 * Declares the reactive booking-overlay operations. Each returns a Single that emits one result or
 * one error.
 */
package com.norrino.consumer.submitpath.ccbooking.manager

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.entities.appointment.Appointment
import io.reactivex.Single
import java.util.Date

/**
 * Interface for managers that convert background service calls to observables.
 */
interface CCBookingOverlayManagerInterface {
    fun loadProAvailability(spId: Long, sr: ServiceRequest): Single<ProAvailability>
    /**
     * Takes the pro before the service request, the reverse of
     * CCBookingOverlayBackgroundService.bookAppointment.
     */
    fun bookAppointment(startTime: Date, endTime: Date, pro: BaseHAProInterface, serviceRequest: ServiceRequest): Single<Appointment>
}
