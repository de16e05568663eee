/*
 * Steers navigation inside a WebView and reports on it to an AngiWebViewClientListener. Phone,
 * SMS, mail and map links go to native apps. A request to the OIDC host's auth path is handed to
 * the listener. Any other URL that lacks the isMobileApp marker is reloaded with app analytics
 * query parameters and headers. Load, HTTP, SSL and renderer failures are logged and passed to the
 * listener as key-value maps. Each page start injects a script that sets custom attributes with
 * the app version on the page's newrelic object.
 */
package com.norrino.consumer.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.norrino.library.env.EnvUtils
import timber.log.Timber

class AngiWebViewClient(
    private val context: Context,
    private val oidcHost: String,
    private val listener: AngiWebViewClientListener,
    private val pageName: String
) : WebViewClient() {

    /**
     * Read once, when the client is built, and reused in the query parameters, the headers and the
     * injected script.
     */
    private val appVersion = EnvUtils.getVersionName(context)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Kept as a string only for the prefix and marker checks below; the routing branches use
        // the Uri itself.
        val url = request?.url.toString()

        // Open external redirects in a native app
        if (url.startsWith("tel:", ignoreCase = true)
            || url.startsWith(SCHEME_SMS, ignoreCase = true)
            || url.startsWith("mailto:", ignoreCase = true)
            || url.startsWith("geo:0,0?q=", ignoreCase = true)
        ) {
            // True is returned even when no app can take the intent, so the WebView never tries to
            // load these schemes itself.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e, "WebView link redirect failed")
            }
            return true
        }

        // Only URLs that are not handed to a native app are logged as requests.
        listener.logRequestPerformed(request?.url)

        return when {
            request?.url?.host == oidcHost.removePrefix("https://") &&
                    request.url?.path?.contains("^.*/auth$".toRegex()) == true -> {
                listener.authInitiated(request.url)
                true
            }

            // The check covers the whole URL string, so any URL already tagged by the else branch
            // loads as-is instead of being tagged again.
            url.contains("isMobileApp") -> {
                false
            }

            else -> {
                // Returning true drops the original navigation, and the tagged copy is loaded in
                // its place. Parameters are appended after any existing query, so "?a=1" becomes
                // "?a=1&isMobileApp=true&…".
                val updatedUrl = request?.url?.buildUpon()?.let {
                    appendAnalyticsParameters(it).build()
                }
                view?.loadUrl(updatedUrl.toString(), getAnalyticsHeaders())
                listener.urlUpdated(updatedUrl)
                true
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Timber.tag("AngiWebView").i("${request?.url} experienced error: ${error?.description}")
        // errorCode is an Int and the other values are strings, which is why the listener takes
        // Map<String, Any?>.
        listener.onNavigationError(
            mapOf(
                "errorType" to "onReceivedError",
                "url" to "${request?.url}",
                "errorCode" to error?.errorCode,
                "errorDescription" to error?.description?.toString()
            )
        )
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.tag("AngiWebView").i("$error")
        listener.onNavigationError(
            mapOf(
                "errorType" to "onReceivedSslError",
                "errorDescription" to error?.toString()
            )
        )
        super.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Timber.tag("AngiWebView").i("${request?.url} received ${errorResponse?.statusCode} status code and ${errorResponse?.reasonPhrase}")
        listener.onNavigationError(
            mapOf(
                "errorType" to "onReceivedHttpError",
                "url" to "${request?.url}",
                "errorCode" to errorResponse?.statusCode,
                "errorDescription" to errorResponse?.reasonPhrase
            )
        )
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Timber.tag("AngiWebView").i("WebView Terminated with reason: $detail and crashed: ${detail?.didCrash()}")
        listener.onWebViewTerminated(
            mapOf(
                "didCrash" to detail?.didCrash(),
            )
        )
        // The listener is told, and the dead WebView, which can't be used again, is taken out of
        // its layout and destroyed, so true can be returned and the app process is kept alive.
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The injected script below sets the attributes at once if newrelic is present. Otherwise
        // it polls every 50 ms and stops when they are set or when retries passes maxRetries,
        // which takes about 102 ticks. appVersion is substituted by Kotlin before evaluation.
        listener.logPageLoadStarted(url?.toUri())

        // Add JavaScript to populate NR Browser custom attributes
        view?.evaluateJavascript(
            """
            (function tagNR() {
                function setAttrs() {
                    if (window.newrelic && window.newrelic.setCustomAttribute) {
                        newrelic.setCustomAttribute("mobileSource", "android_webview");
                        newrelic.setCustomAttribute("mobileVersion", "$appVersion");
                        return true;
                    }
                    return false;
                }

                if (!setAttrs()) {
                    var retries = 0;
                    var maxRetries = 100; // ~5s at 50ms
                    var interval = setInterval(function() {
                        if (setAttrs() || retries++ > maxRetries) {
                            clearInterval(interval);
                        }
                    }, 50);
                }
            })();
            """.trimIndent(), null
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.logPageLoadFinished(url?.toUri())
        Timber.tag("AngiWebView").i("Url loaded: $url")
    }

    /**
     * Mutates the given builder and returns it, so callers can chain build().
     */
    private fun appendAnalyticsParameters(builder: Uri.Builder): Uri.Builder {
        builder.appendQueryParameter("isMobileApp", "true")
        builder.appendQueryParameter("appPageType", "webView")
        builder.appendQueryParameter("appVersion", appVersion)
        builder.appendQueryParameter("appOS", "android")
        builder.appendQueryParameter("webViewName", pageName)
        return builder
    }

    /**
     * Holds the same values as the query parameters except webViewName.
     */
    private fun getAnalyticsHeaders(): Map<String, String> {
        return mapOf(
            "isMobileApp" to "true",
            "appPageType" to "webView",
            "appVersion" to appVersion,
            "appOS" to "android"
        )
    }

    private companion object {
        const val SCHEME_SMS = "sms:"
    }
}
