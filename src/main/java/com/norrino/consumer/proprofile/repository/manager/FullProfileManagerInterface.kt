/*
 * Declares the Observable-returning operations for booking an appointment, IB results, cost guide
 * costs, several kinds of reviews and pro availability. FullProfileManager implements all of them.
 */
package com.norrino.consumer.proprofile.repository.manager

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.model.IBResult
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.entities.appointment.Appointment

import io.reactivex.Observable

import java.util.Date

interface FullProfileManagerInterface {
    fun bookAppointment(startTime: Date, endTime: Date, pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<Appointment>
    fun getIBResults(srOid: Long): Observable<IBResult>
    /**
     * zip is a String, so postal codes with leading zeros keep them.
     */
    fun getCostGuidCostInfo(cgTaskOid: Long, zip: String): Observable<TaskCostResponse>
    fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList>
    fun getMyReviewsFromServer(): Observable<List<MyReviewsResponse>>
    fun getProAvailability(serviceProviderId: Long, serviceRequest: ServiceRequest): Observable<ProAvailability>
    /**
     * The defaults ask for 50 reviews starting at offset 0. Implementations inherit these
     * defaults, so callers of FullProfileManager can omit both.
     */
    fun getAlProProfileReviews(alSpId: Long, taskId: Long, reviewCount: Int = 50, offset: Int = 0): Observable<List<ExternalProProfile.ExternalProReviewDto>>
}
