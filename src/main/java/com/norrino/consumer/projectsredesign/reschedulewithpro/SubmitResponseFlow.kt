/*
 * Adapts an untyped upstream of reschedule responses into a Flow of Unit, running each value
 * through SubmitResponseCollector with the view model supplying fallback error text.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitResponseFlow(
    private val upstream: Flow<*>,
    private val model: RequestATimeViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            SubmitResponseCollector<Any?>(collector, model)
        )
    }
}
