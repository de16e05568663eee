/*
 * Forwards to the downstream collector only those values that are RequestATimeSaved and drops
 * every other state without effect.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSaved
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeState

import kotlinx.coroutines.flow.FlowCollector

internal class BookNowProjectDetailsActivityRequestATimeStateFilterCollector(
    private val downstream: FlowCollector<RequestATimeState>,
) : FlowCollector<RequestATimeState> {

    /**
     * Runs in the upstream's emitting coroutine. A value that does not match returns at once, and
     * a matching one suspends until the downstream emit finishes.
     */
    override suspend fun emit(value: RequestATimeState) {
        if (value is RequestATimeSaved) {
            downstream.emit(value)
        }
    }
}
