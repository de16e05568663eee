@file:JvmName("CacheStatusKt")

package com.norrino.consumer.utility

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Wraps each value of the given Flow in a Cache Status.
 *
 * `Loading` is emitted first; then a value that is `null` or an empty collection becomes `NoCache`,
 * any other value becomes `Success`.
 */
fun <T> Flow<T>.toCacheStatus(): Flow<CacheStatus<T>> {
    return map {
        val result =
            when {
                // An empty collection counts as no cache: emptyList() becomes NoCache, listOf(1)
                // becomes Success.
                it is Collection<*> && it.isEmpty() -> CacheStatus.NoCache
                it == null -> CacheStatus.NoCache
                else -> CacheStatus.Success(it)
            }
        result
    }.onStart {
        emit(CacheStatus.Loading)
    }
}
