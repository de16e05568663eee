/*
 * Adapts synchronous calls on a ProProfileLogic and a FullProfileReviewsLogic into cold RxJava
 * Observables, so each underlying call runs only when a subscriber arrives, and runs again for
 * every new subscriber. Five of the seven methods subscribe on the scheduler's io thread.
 * bookAppointment and getIBResults set no scheduler, so they run on the subscribing thread unless
 * the caller adds subscribeOn. The class keeps no state besides its three constructor
 * collaborators.
 */
package com.norrino.consumer.proprofile.repository.manager

import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.manager.ProProfileLogic
import com.norrino.consumer.proprofile.model.IBResult
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.entities.appointment.Appointment
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Observable

import java.util.Date

open class FullProfileManager(
    private val fullProfileReviewsLogic: FullProfileReviewsLogic,
    private val proProfileLogic: ProProfileLogic,
    private val scheduler: SchedulerProvider) : FullProfileManagerInterface {

    /**
     * Note that serviceRequest is passed before pro here, the reverse of this method's own
     * parameter order; an exception thrown by the logic reaches the subscriber as onError.
     */
    override fun bookAppointment(startTime: Date, endTime: Date, pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<Appointment> {
        return Observable.fromCallable {
            proProfileLogic.bookAppointment(startTime, endTime, serviceRequest, pro)
        }
    }

    override fun getIBResults(srOid: Long): Observable<IBResult> {
        return Observable.fromCallable {
            proProfileLogic.getIBResult(srOid)
        }
    }

    override fun getCostGuidCostInfo(cgTaskOid: Long, zip: String): Observable<TaskCostResponse> {
        return Observable.fromCallable {
            proProfileLogic.getCostGuideCostInfo(cgTaskOid, zip)
        }.subscribeOn(scheduler.io())
    }

    override fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList> {
        return Observable.fromCallable {
            proProfileLogic.getReviewsForSp(serviceProviderId)
        }.subscribeOn(scheduler.io())
    }

    override fun getMyReviewsFromServer(): Observable<List<MyReviewsResponse>> {
        return Observable.fromCallable {
            fullProfileReviewsLogic.getMyReviews()
        }.subscribeOn(scheduler.io())
    }

    /**
     * A null result from the logic call becomes a NullPointerException delivered through onError,
     * because fromCallable does not emit nulls.
     */
    override fun getProAvailability(serviceProviderId: Long, serviceRequest: ServiceRequest): Observable<ProAvailability> {
        return Observable.fromCallable {
            fullProfileReviewsLogic.getProAvailability(serviceProviderId, serviceRequest)
        }.subscribeOn(scheduler.io())

    }

    /**
     * Callers that omit reviewCount and offset get the interface defaults of 50 and 0, since an
     * override inherits the defaults declared on the interface.
     */
    override fun getAlProProfileReviews(alSpId: Long, taskId: Long, reviewCount: Int, offset: Int): Observable<List<ExternalProProfile.ExternalProReviewDto>> {
        return Observable.fromCallable {
            proProfileLogic.getAlProProfileReviews(alSpId, taskId, reviewCount, offset)
        }.subscribeOn(scheduler.io())
    }
}
