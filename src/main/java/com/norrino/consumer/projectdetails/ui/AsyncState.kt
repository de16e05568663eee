package com.norrino.consumer.projectdetails.ui

/** A value being loaded: still loading, known to be absent, or there. */
sealed class AsyncState<out T> {
    object Loading : AsyncState<Nothing>()
    object NoCache : AsyncState<Nothing>()
    data class Success<T>(val data: T) : AsyncState<T>()
    val isLoading: Boolean get() = this is Loading
    val isNoCache: Boolean get() = this is NoCache
    val isSuccess: Boolean get() = this is Success
}
