package com.norrino.consumer.consumermanager.model

/**
 * The answer to a password change: the consumer's credentials after the change.
 */
class ChangePasswordResponse(
    val entityId: Long,
    val entityHash: String,
    val softEntityHash: String?
)
