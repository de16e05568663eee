/*
 * Watches the WebView's navigation for the app's redirect scheme and reports it to the listener as
 * the finished authorization. After each page loads, it passes on that page's "state" query
 * parameter.
 */
package com.norrino.consumer.account.login

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AppAuthWebViewClient(private val listener: AppAuthWebViewClientListener) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            if (url.scheme?.startsWith("com.example.consumer.android") == true) {
                listener.authenticationComplete(url)
                return true
            }
        }
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val uri = if (url != null) Uri.parse(url) else null
        // A null URL or a missing parameter is reported as an empty string.
        listener.onPageFinished(uri?.getQueryParameter("state") ?: "")
        super.onPageFinished(view, url)
    }
}
