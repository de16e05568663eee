package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.data.toPaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Emits one Success, from the local cache when it has rows, otherwise from the network.
 */
internal suspend fun CoroutineScope.collectPaymentRequests(
    impl: PayProRepositoryImpl,
    collector: FlowCollector<StatusResource<List<PaymentStatus>>>
) {
    // Try to read payment requests from the local database first
    // If payment requests are found in there, launch a new coroutine to refresh them in background and emit them
    val localPayments = impl.database.paymentsDao().getAll()
    // An empty cache falls through to a blocking network load.
    if (localPayments.isNotEmpty()) {
        val paymentStatuses = localPayments.map { it.toPaymentStatus() }
        // Launch a new coroutine to refresh from the network asynchronously
        launch(NonCancellable) {
            // The cached list is emitted right away while this refresh writes newer rows for the
            // next read.
            // Detached from the scope, a failure here would reach no parent and crash the app, so a
            // failed refresh only leaves the cache as it was.
            runCatching { impl.insertAllLocalPayments(ArrayList(impl.getAllPaymentRequests().await())) }
            cancel()
        }
        // Emit local payment requests
        collector.emit(Success(paymentStatuses))
        cancel()
    } else {
        // Refresh from network and emit payment requests loaded from network
        val newPayments = impl.getAllPaymentRequests().await()
        // Emitted before storing, so the caller gets the data even if the insert then fails.
        collector.emit(Success(newPayments))
        // Store newly fetched payment requests locally
        impl.insertAllLocalPayments(ArrayList(newPayments))
    }
}
