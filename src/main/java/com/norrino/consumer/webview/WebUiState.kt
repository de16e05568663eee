/*
 * Immutable loading, error, auth and debug flags plus a first name. Every flag defaults to false.
 */
package com.norrino.consumer.webview

data class WebUiState(
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val showAuthRequired: Boolean = false,
    val isCommAuth: Boolean = false,
    val userFirstName: String = "",
    val showDebugUrl: Boolean = false
)
