package com.norrino.consumer.utility

/**
 * A sealed class wrapping the data returned from a status request.
 */
sealed class StatusResource<T> constructor(private val data: T) {
    /**
     * Lets callers read the wrapped data as status().
     */
    open operator fun invoke() = data
}
