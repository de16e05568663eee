/*
 * Emits the given throwable as a Fail status on a collector of payment-method response lists.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<StatusResource<List<PaymentMethodResponseDTO>>>.emitConsumerPaymentMethodsError(
    e: Throwable
) {
    emit(Fail(e))
}
