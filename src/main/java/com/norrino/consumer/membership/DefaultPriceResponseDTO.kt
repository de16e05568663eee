package com.norrino.consumer.membership

/** The price of a membership for someone who isn't a member yet: the fee in cents and the plan's id. */
data class DefaultPriceResponseDTO(
    val accessFee: Int = 0,
    val externalId: String? = null
)
