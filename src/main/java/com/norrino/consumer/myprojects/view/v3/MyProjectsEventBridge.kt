/*
 * Methods a WebView page can call from JavaScript; every argument arrives as a string.
 */
package com.norrino.consumer.myprojects.view.v3

import android.webkit.JavascriptInterface

interface MyProjectsEventBridge {
    @JavascriptInterface
    fun navigateToSrPath(taskOid: String)

    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String)
}
