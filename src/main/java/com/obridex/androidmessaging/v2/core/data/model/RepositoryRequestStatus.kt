package com.obridex.androidmessaging.v2.core.data.model

/**
 * Represents the status of a Twilio load operation.
 */
sealed class RepositoryRequestStatus {
    /** Object is being fetched and is not yet ready. */
    object Fetching : RepositoryRequestStatus()

    /** Object fetched and we're now subscribing to updates. */
    object Subscribing : RepositoryRequestStatus()

    /** Object fully loaded. */
    object Complete : RepositoryRequestStatus()

    /** Object could not be fetched. */
    class Error(val error: Throwable) : RepositoryRequestStatus()
}
