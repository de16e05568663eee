/*
 * A WebView for the login pages that turns on JavaScript, DOM storage and content access in all
 * four constructors. Both loadUrl overloads parse and check the URL before handing it to WebView.
 * Anything outside the allowed https host throws IllegalArgumentException, so nothing is loaded.
 */
package com.norrino.consumer.account.login.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import com.norrino.library.env.EnvUtils

class AppAuthWebView : WebView {

    constructor(context: Context) : super(context) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
        }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // The check runs before the super call, so a rejected URL never starts loading.
        requireUriValid(Uri.parse(url))
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun loadUrl(url: String) {
        requireUriValid(Uri.parse(url))
        super.loadUrl(url)
    }

    // Only https URLs on the login host (or its configured test override) may be loaded.
    private fun requireUriValid(uri: Uri) {
        if (uri.scheme == "https") {
            // If the test override is absent, or has no parsable host, the fixed login host is
            // used.
            val validHost =
                EnvUtils.getSpecificTestHostAddress(context, "OIDC_HOST_IDENTIFIER")?.let { Uri.parse(it)?.host }
                    ?: "id.consumer-login.example"
            if (validHost == uri.host) {
                return
            }
        }
        throw IllegalArgumentException("Error loading url")
    }
}
