/*
 * Callbacks a CommonWebViewClient delegate can receive. Each has a no-op default, so implementers
 * override only what they need.
 */
package com.norrino.consumer.common.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceRequest

interface WebViewClientViewModelInterface {
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean = false
    fun onPageStarted(url: String?, favicon: Bitmap?) {}
    fun onPageFinished(url: String?) {}
    fun onPageCommitVisible(url: String?) {}
}
