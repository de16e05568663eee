/*
 * Reads every stored payment row, maps each one to a PaymentStatus, emits the whole list as a
 * single Success on the given collector, then cancels the supplied scope.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.data.toPaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

suspend fun PayProRepositoryImpl.emitPaymentRequests(
    scope: CoroutineScope,
    collector: FlowCollector<StatusResource<List<PaymentStatus>>>
) {
    val paymentStatus = database.paymentsDao().getAll()
        .map { it.toPaymentStatus() }
    collector.emit(Success(paymentStatus))
    // Cancelling the passed scope runs only after the emit returns, so the collector has already
    // received the cached list.
    scope.cancel()
}
