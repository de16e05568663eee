/*
 * Logs the throwable through Timber first, then emits it as a Fail status on a collector of
 * payment-status lists.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<StatusResource<List<PaymentStatus>>>.emitFetchAllError(e: Throwable) {
    Timber.e(e)
    emit(Fail(e))
}
