/*
 * Callbacks that a WebView page can call from JavaScript once an implementation is registered as a
 * JavaScript interface.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import android.webkit.JavascriptInterface

interface WriteReviewWebEventBridge {

    @JavascriptInterface
    fun additionalInfoRequired()

    @JavascriptInterface
    fun firstPageShown()

    /**
     * IDs reach Kotlin as nullable strings from the page, so implementations must handle null or
     * non-numeric values.
     */
    @JavascriptInterface
    fun navigateToSrPath(taskOid: String?)

    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String?)

    @JavascriptInterface
    fun navigateToHomeScreen()

    @JavascriptInterface
    fun navigateToProjectsList()

    @JavascriptInterface
    fun reviewSubmitted()
}
