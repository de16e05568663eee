/*
 * Wraps each blocking InterviewLogic call in a lazy Single subscribed on the injected scheduler,
 * so the call runs only once a caller subscribes, and on that scheduler.
 */
package com.norrino.consumer.submitpath.manager

import com.norrino.consumer.entity.Interview
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.UpdatedInterviewWrapper
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import io.reactivex.Scheduler
import io.reactivex.Single

class InterviewManager(
    private val interviewLogic: InterviewLogic,
    private val scheduler: Scheduler,
) {

    /**
     * Accepts a null project and passes it unchanged to InterviewLogic.
     */
    fun getHandyTaskCoverage(
        project: NewProject?,
    ): Single<HandyTaskCoverage> {
        return Single.fromCallable {
            interviewLogic.getHandyTaskCoverage(project)
        }.subscribeOn(scheduler)
    }

    /**
     * Takes the same input as getHandyTaskCoverage but yields only a Boolean instead of a
     * HandyTaskCoverage.
     */
    fun getHandyTaskCoverageV2(
        project: NewProject?,
    ): Single<Boolean> {
        return Single.fromCallable {
            interviewLogic.getHandyTaskCoverageV2(project)
        }.subscribeOn(scheduler)
    }

    fun getInterview(project: NewProject): Single<Interview> {
        return Single.fromCallable {
            interviewLogic.getInterview(project)
        }.subscribeOn(scheduler)
    }

    fun getUpdatedInterview(project: NewProject): Single<UpdatedInterviewWrapper> {
        return Single.fromCallable {
            interviewLogic.getUpdatedInterview(project)
        }.subscribeOn(scheduler)
    }
}
