/*
 * Exposes an untyped upstream flow as cancellation reasons DTOs by routing each item through
 * CancellationReasonsCollector, which casts and maps it.
 */
package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CancellationReasonsFlow(private val upstream: Flow<Any>) : Flow<HandyBookingCancellationReasonsDTO> {
    override suspend fun collect(collector: FlowCollector<HandyBookingCancellationReasonsDTO>) = upstream.collect(CancellationReasonsCollector(collector))
}
