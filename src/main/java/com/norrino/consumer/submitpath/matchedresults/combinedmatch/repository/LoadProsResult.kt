/*
 * Bundles the payment statuses with the pros emitted while refreshing a request.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.payapro.webservice.PaymentStatus

data class LoadProsResult(
    val paymentStatuses: List<PaymentStatus>,
    val projectPros: List<CombinedMatchProjectPro>
)
