package com.obridex.androidmessaging.v2.core.ui.model

/**
 * The state of something the UI waits for: still loading, loaded with its data, or failed with its cause.
 */
sealed class AsyncUiState<out T> {
    object Loading : AsyncUiState<Nothing>()

    data class Success<out T>(val data: T) : AsyncUiState<T>()

    data class Error(val cause: Throwable) : AsyncUiState<Nothing>()
}
