package com.norrino.consumer.handy.model

/** The answer to a cancel request: an error flag and the messages to show the user. */
data class HandyBookingCancellationDTO(
    val error: Boolean = false,
    val messages: List<String> = emptyList(),
)
