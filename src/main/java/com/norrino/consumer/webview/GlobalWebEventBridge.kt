package com.norrino.consumer.webview

import android.webkit.JavascriptInterface

/**
 * Declares launchInBrowser as callable from page JavaScript. NAME is the object name meant for
 * exposing it.
 */
interface GlobalWebEventBridge {

    @JavascriptInterface
    fun launchInBrowser(url: String, inModal: Boolean)

    companion object {
        const val NAME = "Android"
    }
}
