/*
 * Wraps a source flow as a Flow<Unit>: each collection collects the source through a new
 * FetchIfNeededAvailabilityMapCollector, which turns every source value into one Unit downstream.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

internal class FetchIfNeededAvailabilityMap(
    private val source: Flow<Any?>,
    private val viewModel: RequestATimeViewModel,
    private val start: DateTime
): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = source.collect(
        FetchIfNeededAvailabilityMapCollector(collector, viewModel, start)
    )
}
