/*
 * Implements the schedule repository by passing each single call on to a profile manager. The
 * initial screen data is built by zipping three streams: results for the request, the pro's basic
 * profile and the pro's availability. The constructor is private, so instances come only through
 * the companion, which is handed the constructor reference.
 */
package com.norrino.consumer.proprofile.repository

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.model.FullProfileScheduleObject
import com.norrino.consumer.proprofile.model.IBResult
import com.norrino.consumer.proprofile.repository.manager.FullProfileManager
import com.norrino.consumer.utility.SingletonHolderTwo
import com.norrino.entities.appointment.Appointment

import io.reactivex.Observable
import io.reactivex.functions.Function3

import java.util.Date

class ProScheduleRepositoryImpl private constructor(private val manager: FullProfileManager, private val companyInfoRepository: ProCompanyInfoRepository): ProScheduleRepository{


    override fun getInitialScheduleData(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<FullProfileScheduleObject> {

        // zip waits until each source has emitted and combines their nth items into one object. It
        // fails if any source errors and completes when any source completes, so one emission from
        // each source yields exactly one result.
        return Observable.zip(getIbResults(serviceRequest),companyInfoRepository.getProBasicInfo(pro.id), getProAvailability(pro, serviceRequest),
                Function3<IBResult,PublicProProfile, ProAvailability,FullProfileScheduleObject>{
                    ibResult, profile,  proAvailability -> FullProfileScheduleObject(proAvailability,ibResult,profile)
                })
    }

    override fun getIbResults(serviceRequest: ServiceRequest): Observable<IBResult>{

        // Only the request's serviceOId is passed on; the rest of the request is not used here.
        return manager.getIBResults(serviceRequest.serviceOId)
    }

    override fun getProAvailability(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<ProAvailability> {

      return manager.getProAvailability(pro.id, serviceRequest)
    }

    override fun bookAppointment(startTime: Date, endTime: Date, pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest): Observable<Appointment> {

            return manager.bookAppointment(startTime, endTime, pro, serviceRequest)
    }

    companion object : SingletonHolderTwo<ProScheduleRepository, FullProfileManager, ProCompanyInfoRepository>(::ProScheduleRepositoryImpl)
}
