/*
 * Wraps an optional PaymentStatus list and optional MetaData, both defaulting to null.
 */
package com.norrino.consumer.payapro.webservice

@Deprecated("This class was replaced with PaymentInfoDTO")
data class RetrievePaymentStatusesResponse(
        val paymentStatus: List<PaymentStatus>? = null,
        val metaData: MetaData? = null
)
