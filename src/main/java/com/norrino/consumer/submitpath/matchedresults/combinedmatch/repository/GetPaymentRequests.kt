/*
 * Loads every payment request from the pay-a-pro repository, logging any exception and returning
 * an empty list, so callers see a failure the same way as having no requests.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.payapro.webservice.PaymentStatus
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal suspend fun CombinedMatchProjectDetailsRepository.fetchPaymentRequests(): List<PaymentStatus> {
    return try {
        payProRepository.getAllPaymentRequests().await()
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }
}
