package com.norrino.consumer.contactmethod.model

/**
 * A contact method (email, SMS or push token) as mapped to a messaging program; active tells
 * whether the program sends to it.
 */
data class ProgramContactMethodForMobDto(
    val contactMethodId: Long,
    val contactMethodTypeId: Int,
    val consumerId: Long,
    val contactAddress: String,
    val active: Boolean
)
