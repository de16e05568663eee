/*
 * Holds the loading and error flags that the login ViewModel publishes.
 */
package com.norrino.consumer.account.login.viewmodel

/**
 * Both default to false, but the ViewModel starts with loading shown.
 */
data class UiState(
    val showLoading: Boolean = false,
    val showError: Boolean = false,
)
