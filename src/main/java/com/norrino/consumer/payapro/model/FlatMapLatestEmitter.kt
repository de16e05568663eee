/*
 * Turns one StatusResource into a plain payment-info list emission.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<List<PaymentInfoDTO>>.emitFlatMapLatestResult(value: StatusResource<List<PaymentInfoDTO>>) {
    // If invoke() yields null, an empty list is emitted instead.
    emitAll(flowOf(value.invoke() ?: listOf()))
}
