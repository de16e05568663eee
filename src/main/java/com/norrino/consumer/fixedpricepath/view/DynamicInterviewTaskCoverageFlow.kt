/*
 * Adapts a flow of combined coverage-and-interview bundles into a Flow<Unit>, where each Unit
 * signals that the view model has been updated.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.BundleTaskCoverageAndDynamicInterviewWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicInterviewTaskCoverageFlow(
    private val upstream: Flow<BundleTaskCoverageAndDynamicInterviewWrapper>,
    private val model: FixedPriceNavigationViewModel
) : Flow<Unit> {

        /**
         * Each collect call starts a new upstream collection and wraps the caller's collector, so
         * every bundle updates the model before one Unit reaches the caller.
         */
        override suspend fun collect(collector: FlowCollector<Unit>) {
            this.upstream.collect(
                DynamicInterviewTaskCoverageCollector(
                    collector,
                    model
                )
            )
        }
}
