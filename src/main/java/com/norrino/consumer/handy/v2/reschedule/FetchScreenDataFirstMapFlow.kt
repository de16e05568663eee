/*
 * Wraps an upstream flow of invoice-carrying pairs into a Flow of Unit. Each collect subscribes
 * upstream through a new FetchScreenDataFirstMapCollector, so every upstream pair produces one
 * state update and one Unit.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

internal class FetchScreenDataFirstMapFlow(
    private val upstream: Flow<Pair<*, HandyInvoiceResponseDto>>,
    private val viewModel: RescheduleViewModel,
    private val start: DateTime,
) : Flow<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            FetchScreenDataFirstMapCollector(
                collector = collector,
                viewModel = viewModel,
                start = start,
            )
        )
    }
}
