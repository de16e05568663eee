package com.norrino.consumer.appidentifier

/**
 * Suspending, so it must be called from a coroutine or another suspend function.
 */
interface AppIdentifierRepo {
    /**
     * Retrieves a unique identifier for the app installation. If none is stored yet,
     * a new one is generated and stored.
     */
    suspend fun getInstallationId(): String
}
