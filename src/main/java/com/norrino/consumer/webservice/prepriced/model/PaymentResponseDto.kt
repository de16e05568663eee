package com.norrino.consumer.webservice.prepriced.model

/** The answer to a pre-priced payment: the project the payment opened. */
data class PaymentResponseDto(
    val projectId: String?,
)
