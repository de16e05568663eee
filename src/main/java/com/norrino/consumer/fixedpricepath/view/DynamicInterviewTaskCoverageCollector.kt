/*
 * Receives each combined coverage-and-interview bundle and writes its parts into
 * FixedPriceNavigationViewModel state; DynamicInterviewTaskCoverageFlow installs it as the
 * per-item collector on its upstream. For each item it annotates the interview through the view
 * model and publishes the payload and its derived survey elements. It then hands a converted task
 * interview to onTaskInterviewChanged and marks loading finished before the caller is resumed.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toHandyTaskInterview
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewDTO
import com.norrino.consumer.fixedpricepath.model.BundleTaskCoverageAndDynamicInterviewWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class DynamicInterviewTaskCoverageCollector(
    private val downstream: FlowCollector<Unit>,
    private val model: FixedPriceNavigationViewModel
) : FlowCollector<BundleTaskCoverageAndDynamicInterviewWrapper> {
    // Pushes the combined coverage and interview into the view model's state, then emits Unit downstream.
    override suspend fun emit(bundleTaskCoverageAndDynamicInterviewWrapper: BundleTaskCoverageAndDynamicInterviewWrapper) {
        bundleTaskCoverageAndDynamicInterviewWrapper.also {
            val handyTaskDynamicInterview: DynamicInterviewPayload =
                bundleTaskCoverageAndDynamicInterviewWrapper.handyTaskDynamicInterview
            val handyTaskCoverage = bundleTaskCoverageAndDynamicInterviewWrapper.handyTaskCoverage

            // Both annotation calls run before the payload is published, so observers of
            // _dynamicInterviewPayload see it only after these steps. The frequency step uses the
            // same coverage that is later applied to the task interview.
            model.addQuestionIndexToDynamicInterview(handyTaskDynamicInterview)
            model.addFrequencyToDynamicInterview(
                handyTaskDynamicInterview,
                bundleTaskCoverageAndDynamicInterviewWrapper.handyTaskCoverage
            )

            this@DynamicInterviewTaskCoverageCollector.model._dynamicInterviewPayload.value =
                handyTaskDynamicInterview

            // The survey elements come from the view model's dynamicInterviewMapper, applied to an
            // interview DTO converted from the payload just published.
            this@DynamicInterviewTaskCoverageCollector.model._dynamicSurveyElements.value =
                this.model.dynamicInterviewMapper.createQuestions(
                    handyTaskDynamicInterview.toInterviewDTO()
                )

            // The task interview is derived from the payload and keyed by the service request's
            // taskOId. Frequency from the coverage is added inside also, and the result is passed
            // with true as the second argument.
            this@DynamicInterviewTaskCoverageCollector.model.onTaskInterviewChanged(
                bundleTaskCoverageAndDynamicInterviewWrapper.handyTaskDynamicInterview.toHandyTaskInterview(
                    model.serviceRequest.taskOId
                )
                    .also { handyTaskInterview ->
                        model.addFrequencyToTaskInterview(handyTaskInterview, handyTaskCoverage)
                    }, true
            )

            // This flag is set only after the payload, questions and task interview are in place,
            // so anything gated on it sees all three.
            this@DynamicInterviewTaskCoverageCollector.model._dynamicSurveyElementsLoaded.value =
                true
            // Emitting suspends until the downstream collector handles Unit. If an earlier step
            // throws, nothing is emitted and the loaded flag is not set.
            downstream.emit(Unit)
        }
    }
}
