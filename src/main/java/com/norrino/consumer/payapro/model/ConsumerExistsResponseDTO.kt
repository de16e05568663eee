package com.norrino.consumer.payapro.model

/** Whether the consumer already has a payments account (and so may have saved cards). */
data class ConsumerExistsResponseDTO(
    val consumerExists: Boolean = false
)
