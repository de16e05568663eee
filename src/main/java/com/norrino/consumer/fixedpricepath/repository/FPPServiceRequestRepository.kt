/*
 * Defines how one fixed-price booking's data is kept between screens: saved in one call, read back
 * as a single DTO, and removed when no longer needed.
 */
package com.norrino.consumer.fixedpricepath.repository

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.model.FPPServiceRequestRepositoryDTO
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.webservice.task.Task
import java.util.Date

interface FPPServiceRequestRepository {

    /**
     * Takes everything the booking flow has gathered at once, so a later read returns one
     * consistent snapshot; the interview payload, survey questions and chosen time slot may be
     * null.
     */
    fun saveAllData(serviceRequest: ServiceRequest,
                    invoiceStatus: HandyInvoiceStatus.Success,
                    taskInterview: HandyTaskInterview,
                    task: Task,
                    bookingTime: Date,
                    dynamicInterviewPayload: DynamicInterviewPayload?,
                    dynamicSurveyElements: List<Question>?,
                    timeSelectionViewObject: TimeSelectionViewObject?
    )

    /**
     * Returns null when nothing has been saved.
     */
    fun getData(): FPPServiceRequestRepositoryDTO?

    fun deleteData()
}
