/*
 * Declares three reads keyed by a NewProject, each returning a Flow: task coverage, a handy task
 * interview, and a dynamic interview payload.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.repository

import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import kotlinx.coroutines.flow.Flow

interface InterviewRepository {
    fun handyTask(project: NewProject): Flow<HandyTaskCoverage>
    fun handyInterview(project: NewProject): Flow<HandyTaskInterview>
    fun dynamicInterview(project: NewProject): Flow<DynamicInterviewPayload>
}
