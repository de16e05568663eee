package com.norrino.consumer.fixedpricepath.model

/** How a booking is paid: the processor ([type]) and its payment token. */
data class HandyPaymentMethod(
    val type: String,
    val token: String?
)
