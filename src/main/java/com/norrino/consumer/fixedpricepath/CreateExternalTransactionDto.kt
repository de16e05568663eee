package com.norrino.consumer.fixedpricepath

/**
 * providerId defaults to null, so callers with no pro can leave it out.
 */
data class CreateExternalTransactionDto(
        // Id of reason for external transaction
        val reasonCode: Long,
        // Oid of the service request that is being used for the external transaction
        val srOid: Long,
        // Oid of the service pro id used for external transaction. null if not available
        val providerId: Long? = null)
