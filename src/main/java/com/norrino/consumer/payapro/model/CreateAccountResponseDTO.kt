package com.norrino.consumer.payapro.model

import com.norrino.consumer.entity.EntityType

/**
 * The account created by email. When the email is taken, [message] says so ("Email already
 * taken") and the other fields are empty.
 */
data class CreateAccountResponseDTO(
    val message: String = "",
    val entityId: Long = 0,
    val entityHash: String? = null,
    val entityType: EntityType? = null,
    val userAlias: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
