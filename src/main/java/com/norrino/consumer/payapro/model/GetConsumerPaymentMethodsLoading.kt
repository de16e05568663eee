/*
 * Emits a newly built Loading status on a collector of payment-method response lists.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<StatusResource<List<PaymentMethodResponseDTO>>>.emitConsumerPaymentMethodsLoading() {
    emit(Loading())
}
