/*
 * Declares the callback that a web inbox page can call through JavaScript to open project details
 * for the given srOid.
 */
package com.norrino.consumer.messaging.v2.inbox

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface

interface InboxWebEventBridge {
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    @Suppress("UNUSED")
    fun navigateToProjectDetails(srOid: String?)
}
