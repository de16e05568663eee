package com.norrino.consumer.payapro.model

/** Asks for the receipt of one payment to be e-mailed to the consumer. */
data class EmailReceiptRequest(
    val consumerId: Long,
    val payment: PaymentObj
)

data class PaymentObj(
    val paymentUUUID: String
)
