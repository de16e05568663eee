/*
 * Declares the reactive calls behind a pro's schedule: one combined initial load, the separate
 * lookups it draws on, and booking a time slot. Each call returns an RxJava Observable.
 */
package com.norrino.consumer.proprofile.repository

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.model.FullProfileScheduleObject
import com.norrino.consumer.proprofile.model.IBResult
import com.norrino.entities.appointment.Appointment

import io.reactivex.Observable

import java.util.Date

interface ProScheduleRepository {


    /**
     * The implementation builds this from the two lookups below plus the pro's basic profile.
     */
    fun getInitialScheduleData(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest):  Observable<FullProfileScheduleObject>

    fun getIbResults(serviceRequest: ServiceRequest): Observable<IBResult>

    fun getProAvailability(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<ProAvailability>

    fun bookAppointment(startTime: Date, endTime: Date, pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<Appointment>
}
