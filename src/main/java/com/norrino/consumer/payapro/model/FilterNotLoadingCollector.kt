/*
 * Wraps a collector of payment-info list statuses and forwards every emitted value except Loading,
 * so the wrapped collector sees only non-loading results.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

class FilterNotLoadingCollector<T>(
    private val collector: FlowCollector<StatusResource<List<PaymentInfoDTO>>>
) :
    FlowCollector<StatusResource<List<PaymentInfoDTO>>> {
    override suspend fun emit(value: StatusResource<List<PaymentInfoDTO>>) {
        // Loading values are dropped silently; any other StatusResource passes through unchanged
        // and in its original order.
        when (value) {
            is Loading -> {
            }
            else -> {
                collector.emit(value)
            }
        }
    }
}
