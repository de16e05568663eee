/*
 * Cold Flow adapter over an upstream Unit flow: collecting it routes every upstream emission
 * through OnSubmitClickedMappedCollector before it reaches the caller.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnSubmitClickedMappedFlow(
    private val flow: Flow<Unit>,
    private val viewModel: RequestATimeViewModel,
    private val handy: HandyBookingDetailsViewObject,
) : Flow<Unit> {
    
    override suspend fun collect(
        collector: FlowCollector<Unit>,
    ) {
        // Each collect call collects the upstream flow again with a fresh wrapping collector.
        flow.collect(
            OnSubmitClickedMappedCollector(
                collector,
                viewModel,
                handy,
            )
        )
    }
}
