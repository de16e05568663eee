package com.norrino.consumer.fixedpricepath.model

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload

/** A task's coverage together with its published dynamic interview, loaded side by side. */
data class BundleTaskCoverageAndDynamicInterviewWrapper(
    val handyTaskCoverage: HandyTaskCoverage,
    val handyTaskDynamicInterview: DynamicInterviewPayload
)
