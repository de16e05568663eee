/*
 * Declares the calls a WebView page's JavaScript can make into the app. @JavascriptInterface
 * exposes each method, and ids arrive as raw nullable strings for the implementer to parse.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

import android.webkit.JavascriptInterface

interface ServiceDirectWebEventBridge {

    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String?)

    @JavascriptInterface
    fun navigateToProjectsList()

    @JavascriptInterface
    fun navigateToCombinedResults(srOid: String?)

    @JavascriptInterface
    fun finalStepEntered(srOid: String?)

    @JavascriptInterface
    fun addToCalendar(calendarQueryParams: String)

    @JavascriptInterface
    fun intermediateStepEntered()
}
