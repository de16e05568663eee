package com.norrino.consumer.payapro.webservice

/** A new payment id, reserved before the consumer pays so that every request of the payment carries it. */
data class ChargeV3IDResponse(
    val paymentUuid: String? = null
)
