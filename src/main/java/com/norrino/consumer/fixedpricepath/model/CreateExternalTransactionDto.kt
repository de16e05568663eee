package com.norrino.consumer.fixedpricepath.model

/**
 * providerId defaults to null, so callers with no pro can leave it out.
 * Before a service request exists (`initiateTransactionPreSR`) there is no srOid; the consumer's
 * details and task are sent instead.
 */
data class CreateExternalTransactionDto(
        // Id of reason for external transaction
        val reasonCode: Long,
        // Oid of the service request that is being used for the external transaction
        val srOid: Long? = null,
        // Oid of the service pro id used for external transaction. null if not available
        val providerId: Long? = null,
        val streetAddress: String? = null,
        val phoneNumber: String? = null,
        val city: String? = null,
        val email: String? = null,
        val consumerFirstName: String? = null,
        val consumerLastName: String? = null,
        val sessionId: String? = null,
        val consumerTaskId: Long? = null,
        val postalCode: String? = null)
