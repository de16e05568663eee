package com.norrino.consumer.handy.model

import kotlinx.coroutines.flow.FlowCollector

class CancellationReasonsCollector<T>(private val collector: FlowCollector<HandyBookingCancellationReasonsDTO>) : FlowCollector<T> {
    /**
     * Upstream items must be HandyBookingCancellationReasonsBff; each is forwarded as the
     * cancellation reasons DTO it maps to.
     */
    override suspend fun emit(value: T) = collector.emit((value as HandyBookingCancellationReasonsBff).toHandyBookingCancellationReasonsDTO())
}
