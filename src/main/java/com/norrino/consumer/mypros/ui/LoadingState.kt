/*
 * Tracks a load as loading, idle or failed, with one predicate per value.
 */
package com.norrino.consumer.mypros.ui

enum class LoadingState {
    LOADING,
    IDLE,
    FAILED;

    fun isLoading() = this == LOADING
    fun isIdle() = this == IDLE
    fun isFailed() = this == FAILED
}
