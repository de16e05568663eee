package com.norrino.consumer.payapro.model

/** Moves a payment to a new state ([event] is a PaymentEvent value), e.g. declined with its reason as [metadata]. */
data class TransactionPaymentStatusRequestDTO(
    val event: String,
    val metadata: String? = null
)
