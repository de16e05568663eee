/*
 * Forwards to the downstream collector only those values that are NavigateToRescheduleTime and
 * drops every other navigation value without effect.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.reschedulewithpro.NavigateToRescheduleTime
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleNavigation

import kotlinx.coroutines.flow.FlowCollector

internal class BookNowProjectDetailsActivityRescheduleNavigationFilterCollector(
    private val downstream: FlowCollector<RescheduleNavigation>,
) : FlowCollector<RescheduleNavigation> {

    /**
     * Runs in the upstream's emitting coroutine. A value that does not match returns at once, and
     * a matching one suspends until the downstream emit finishes.
     */
    override suspend fun emit(value: RescheduleNavigation) {
        if (value is NavigateToRescheduleTime) {
            downstream.emit(value)
        }
    }
}
