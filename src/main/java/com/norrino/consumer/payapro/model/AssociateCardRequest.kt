package com.norrino.consumer.payapro.model

/** Links the card behind a token to the logged-in consumer. */
data class AssociateCardRequest(
    val cardToken: String
)
