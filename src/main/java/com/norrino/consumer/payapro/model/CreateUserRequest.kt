package com.norrino.consumer.payapro.model

/** Creates the consumer's payments account. */
data class CreateUserRequest(
    val consumerId: String
)
