package com.norrino.consumer.utility

/**
 * A sealed class wrapping the data returned from a status request.
 */
sealed class StatusResource<out T> constructor(private val data: T?, private val throwable: Throwable? = null) {
    /**
     * Lets callers read the wrapped data as status().
     */
    open operator fun invoke() = data
}
