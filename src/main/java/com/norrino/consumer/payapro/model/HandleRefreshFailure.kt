/*
 * Logs a failed payment-request refresh and turns it into a Fail value for the flow's collector.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun handleRefreshFailure(
    collector: FlowCollector<StatusResource<List<PaymentStatus>>>,
    throwable: Throwable
) {
    Timber.e(throwable)
    // Emitted after logging, so observers receive the error state instead of a thrown exception.
    collector.emit(Fail(throwable))
}
