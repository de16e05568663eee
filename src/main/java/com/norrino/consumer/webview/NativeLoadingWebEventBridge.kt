package com.norrino.consumer.webview

import android.webkit.JavascriptInterface

/**
 * Declares contentLoaded, a method that pages can call through a JavaScript interface.
 */
interface NativeLoadingWebEventBridge {

    @JavascriptInterface
    fun contentLoaded()
}
