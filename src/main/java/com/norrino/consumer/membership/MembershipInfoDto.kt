package com.norrino.consumer.membership

/** Asks for the consumer's subscription with one brand's membership ("angi"). */
data class MembershipInfoDto(
    val brand: String
)
