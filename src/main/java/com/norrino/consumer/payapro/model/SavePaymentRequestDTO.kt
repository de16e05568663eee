package com.norrino.consumer.payapro.model

/** Saves the card behind a Stripe token as the consumer's payment method. */
data class SavePaymentRequestDTO(
    val stripeToken: String
)
