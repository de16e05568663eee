/*
 * Wraps an upstream flow of request-a-time states so that collectors receive only
 * RequestATimeSaved values. The matching collector class does the filtering.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BookNowProjectDetailsActivityRequestATimeStateFilter(
    private val upstream: Flow<RequestATimeState>,
) : Flow<RequestATimeState> {

    /**
     * Each collection starts a fresh collection of the upstream, wrapping the caller's collector
     * in a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<RequestATimeState>) {
        upstream.collect(BookNowProjectDetailsActivityRequestATimeStateFilterCollector(collector))
    }
}
