package com.belnomex.experiementmanager.domain.error

/**
 * Both properties override Throwable's, so message and cause resolve even though Exception() gets
 * neither.
 */
sealed class ExperimentManagerException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception() {

    /**
     * Calls to the library have been made before the library has been initialized
     */
    class NotInitialized : ExperimentManagerException("Experiment manager not initialized")
}
