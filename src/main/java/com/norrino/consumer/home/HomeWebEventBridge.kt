package com.norrino.consumer.home

import android.webkit.JavascriptInterface

/**
 * JavaScript calls these methods on a WebView background thread, not the main thread.
 * Implementations need to switch threads before touching UI.
 */
interface HomeWebEventBridge {

    /**
     * This method is exposed to the js.
     */
    @JavascriptInterface
    fun navigateToSrPathForCategory(categoryId: String?)

    /**
     * This method is exposed to the js.
     */
    @JavascriptInterface
    fun navigateToSrPathForTask(taskId: String?)

    /**
     * This method is exposed to the js.
     */
    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String?)

    /**
     * This method is exposed to the js.
     */
    @JavascriptInterface
    fun navigateToProjectsList()


}
