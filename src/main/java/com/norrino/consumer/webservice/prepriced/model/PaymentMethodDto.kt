package com.norrino.consumer.webservice.prepriced.model

/** How a pre-priced payment is paid: the token of the card the payment form created. */
data class PaymentMethodDto(
    val cardToken: String,
)
