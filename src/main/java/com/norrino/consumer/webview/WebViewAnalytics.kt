/*
 * Names the parameters and values that AngiWebView.loadUrl adds to each URL and its headers.
 */
package com.norrino.consumer.webview

object WebViewAnalytics {
    const val IS_MOBILE_APP = "isMobileApp"
    const val APP_PAGE_TYPE = "appPageType"
    const val WEBVIEW_PAGE_TYPE = "webView"
    const val ANDROID = "android"
    const val APP_VERSION = "appVersion"
    const val APP_OS = "appOs"
}
