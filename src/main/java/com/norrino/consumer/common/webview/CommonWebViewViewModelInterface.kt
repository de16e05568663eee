/*
 * Read-only view of the web view screen's state and events, plus actions; implementations may back
 * them with mutable flows.
 */
package com.norrino.consumer.common.webview

import com.norrino.consumer.common.webview.client.WebViewClientViewModelInterface
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface CommonWebViewViewModelInterface: WebViewClientViewModelInterface {
    val uiState: StateFlow<CommonWebViewUiState>
    val events: SharedFlow<CommonWebViewEvent>
    fun setUrl(url: String)
    fun setTitle(title: String)
    fun backPressed()
    fun closePressed()
}
