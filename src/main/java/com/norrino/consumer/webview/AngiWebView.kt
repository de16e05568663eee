/*
 * Gives a WebView that, each time it is built, clears app-wide cookies, web storage, history and
 * cache and turns off remote debugging, then turns on JavaScript and DOM storage with caching off.
 * Kotlin runs the init block after the superclass constructor and before each secondary
 * constructor's body, so the clearing and client setup happen before initSettings. The client logs
 * load failures, SSL and HTTP errors and finished pages, tagged with the name from setPageName.
 * Each loadUrl call adds app and platform details from WebViewAnalytics to the URL and also sends
 * them as request headers.
 */
package com.norrino.consumer.webview

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrino.consumer.webview.WebViewAnalytics.ANDROID
import com.norrino.consumer.webview.WebViewAnalytics.APP_OS
import com.norrino.consumer.webview.WebViewAnalytics.APP_PAGE_TYPE
import com.norrino.consumer.webview.WebViewAnalytics.APP_VERSION
import com.norrino.consumer.webview.WebViewAnalytics.IS_MOBILE_APP
import com.norrino.consumer.webview.WebViewAnalytics.WEBVIEW_PAGE_TYPE
import com.norrino.library.env.EnvUtils
import timber.log.Timber

class AngiWebView : WebView {
    /** The page this view shows, named in its error logs. */
    private var pageName = ""

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    constructor(context: Context) : super(context) {
        initSettings()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initSettings()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initSettings()
    }

    init {
        // CookieManager and WebStorage are shared by every WebView in the app, so creating one of
        // these views also clears sessions held by others.
        clearCookies()
        clearWebStorage()

        clearHistory()
        clearCache(true)
        // This is a static setting and applies to all WebViews in the process.
        setWebContentsDebuggingEnabled(false)

        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Timber.tag("AngiWebView").i("$pageName: ${request?.url} experienced error: ${error?.description}")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Timber.tag("AngiWebView").i(error.toString())
                // The base handler cancels the load, so pages with certificate errors do not
                // display; the error is only logged.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                Timber.tag("AngiWebView").i("${request?.url} received ${errorResponse?.statusCode} status code and ${errorResponse?.reasonPhrase}")
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false keeps navigation inside this view; such in-page navigations do
                // not go through the loadUrl override below, so they carry no added parameters.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Timber.tag("AngiWebView").i("Url loaded: $url")
            }
        }
    }

    private fun initSettings() {
        settings.apply {
            // Pages are fetched from the network rather than from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies {}
    }
    private fun clearWebStorage() {
        WebStorage.getInstance().deleteAllData()
    }

    // appends additional query params and passes those into loadUrl
    override fun loadUrl(url: String) {
        val additionalQueryParams = mapOf(
            IS_MOBILE_APP to "true",
            APP_PAGE_TYPE to WEBVIEW_PAGE_TYPE,
            APP_VERSION to EnvUtils.getVersionName(context),
            APP_OS to ANDROID
        )

        // Parameters are appended, not replaced. "path?a=1" becomes
        // "path?a=1&isMobileApp=true&appPageType=webView&appVersion=<app version>&appOs=android". A key
        // already in the URL will be repeated.
        val builder = Uri.parse(url).buildUpon()
        additionalQueryParams.forEach {
            builder.appendQueryParameter(it.key, it.value)
        }

        // The same map is passed as extra HTTP headers, so each value reaches the server twice, in
        // the query and in a header of the same name.
        super.loadUrl(builder.build().toString(), additionalQueryParams)
    }

}
