/*
 * Fetches interview and coverage data for a NewProject through ServiceRequestSubmitWebservice, and
 * wraps each call in its own flow that emits the response.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.repository

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InterviewRepositoryImpl @Inject constructor(
    private val webService: ServiceRequestSubmitWebservice
) : InterviewRepository {
    /**
     * The flow is cold: the web call runs once per collection, not when this method is called, and
     * a thrown exception reaches the collector.
     */
    override fun dynamicInterview(project: NewProject): Flow<DynamicInterviewPayload> =
        flow { emit(webService.getDynamicBookNowInterviewForTask(project.taskID, project.serviceID)) }

    override fun handyTask(project: NewProject): Flow<HandyTaskCoverage> =
        flow { emit(webService.handyTaskCoverage(project.taskID, project.postalCode)) }

    /**
     * The second argument is the fixed value 2L, not a project field.
     */
    override fun handyInterview(project: NewProject): Flow<HandyTaskInterview> =
        flow { emit(webService.getHandyInterviewForTask(project.taskID, 2L)) }
}
