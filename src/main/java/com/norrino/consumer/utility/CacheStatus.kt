package com.norrino.consumer.utility

/**
 * Represents possible states of a Cache operation.
 */
sealed class CacheStatus<out T> {
    /** Cache is empty. */
    object NoCache : CacheStatus<Nothing>()

    /** Cache is currently fetching the data. */
    object Loading : CacheStatus<Nothing>()

    /** Cache has successfully grabbed the data. */
    data class Success<out T>(val data: T) : CacheStatus<T>()
}
