/*
 * Sends each WebViewClient callback to every delegate in a list, so several handlers can react to
 * one WebView's page events.
 */
package com.norrino.consumer.common.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CommonWebViewClient(private val delegateList: List<WebViewClientViewModelInterface>) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // map calls every delegate before any checks the results, so all of them see the request.
        // An empty list gives false, and the WebView then loads the URL itself.
        return delegateList.map { it.shouldOverrideUrlLoading(request) }.any { it }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        delegateList.forEach { it.onPageStarted(url, favicon) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        delegateList.forEach { it.onPageFinished(url) }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        delegateList.forEach { it.onPageCommitVisible(url) }
    }
}
