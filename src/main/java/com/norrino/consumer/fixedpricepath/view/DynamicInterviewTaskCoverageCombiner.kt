/*
 * Pairs a task coverage with a dynamic interview payload in one
 * BundleTaskCoverageAndDynamicInterviewWrapper, the item type that
 * DynamicInterviewTaskCoverageFlow consumes.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.model.BundleTaskCoverageAndDynamicInterviewWrapper
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage

internal class DynamicInterviewTaskCoverageCombiner public constructor() {

    /**
     * Pairs the task coverage with the dynamic interview payload.
     */
    internal suspend operator fun invoke(
        handyTaskCoverage: HandyTaskCoverage,
        dynamicInterview: DynamicInterviewPayload
    ): BundleTaskCoverageAndDynamicInterviewWrapper {
        // The wrapper is only constructed here, with coverage first and interview second.
        return BundleTaskCoverageAndDynamicInterviewWrapper(handyTaskCoverage, dynamicInterview)
    }
}
