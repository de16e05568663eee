/*
 * Wraps an upstream flow of reschedule navigation values so that collectors receive only
 * NavigateToRescheduleTime. The matching collector class does the filtering.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleNavigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BookNowProjectDetailsActivityRescheduleNavigationFilter(
    private val upstream: Flow<RescheduleNavigation>,
) : Flow<RescheduleNavigation> {

    /**
     * Each collection starts a fresh collection of the upstream, wrapping the caller's collector
     * in a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<RescheduleNavigation>) {
        upstream.collect(BookNowProjectDetailsActivityRescheduleNavigationFilterCollector(collector))
    }
}
