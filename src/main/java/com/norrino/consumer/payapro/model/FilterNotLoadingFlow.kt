/*
 * A Flow over payment-info list statuses that hides Loading states. Each call to collect
 * re-collects the source through a new FilterNotLoadingCollector wrapping the downstream
 * collector.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotLoadingFlow(private val source: Flow<StatusResource<List<PaymentInfoDTO>>>) :
    Flow<StatusResource<List<PaymentInfoDTO>>> {
    override suspend fun collect(collector: FlowCollector<StatusResource<List<PaymentInfoDTO>>>) {
        source.collect(FilterNotLoadingCollector<StatusResource<List<PaymentInfoDTO>>>(collector))
    }
}
