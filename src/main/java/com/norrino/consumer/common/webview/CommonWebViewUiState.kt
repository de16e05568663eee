package com.norrino.consumer.common.webview

/**
 * Current page address and optional title shown by the web view screen.
 */
data class CommonWebViewUiState(
    val currentPath: String = "",
    val title: String? = null
)
