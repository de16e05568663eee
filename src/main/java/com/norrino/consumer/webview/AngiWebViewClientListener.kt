/*
 * Callbacks that AngiWebViewClient fires: the auth hand-off, tagged URL updates, request and
 * page-load logging, and error or renderer-loss details as maps.
 */
package com.norrino.consumer.webview

import android.net.Uri

interface AngiWebViewClientListener {

    fun authInitiated(lastUrl: Uri)

    fun logRequestPerformed(uri: Uri?)

    fun logPageLoadStarted(uri: Uri?)

    fun logPageLoadFinished(uri: Uri?)

    fun onNavigationError(details: Map<String, Any?>)

    fun onWebViewTerminated(details: Map<String, Any?>)

    fun urlUpdated(uri: Uri?)
}
