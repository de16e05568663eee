/*
 * Declares blocking calls that fetch a pro's availability for a service request and book an
 * appointment with that pro in a given time window.
 */
package com.norrino.consumer.submitpath.ccbooking.manager

import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.entities.appointment.Appointment
import java.util.Date

interface CCBookingOverlayBackgroundService {
    /**
     * Load availability for the given SP ID and SR.
     */
    fun getProAvailability(spId: Long, serviceRequest: ServiceRequest): ProAvailability

    fun bookAppointment(startTime: Date, endTime: Date, serviceRequest: ServiceRequest, pro: BaseHAProInterface): Appointment
}
