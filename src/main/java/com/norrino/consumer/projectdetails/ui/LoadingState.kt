/*
 * Three-way fetch status. The boolean getters let callers test each case without a type check.
 */
package com.norrino.consumer.projectdetails.ui

sealed class LoadingState {
    data object Loading : LoadingState()
    data object Success : LoadingState()
    data object Failed : LoadingState()
    val isLoading: Boolean get() = this is Loading
    val isSuccess: Boolean get() = this is Success
    val isFailed: Boolean get() = this is Failed
}
