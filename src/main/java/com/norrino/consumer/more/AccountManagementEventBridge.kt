/*
 * Lists the calls a web page's script may make into the app via @JavascriptInterface, covering
 * logout, navigation, PII updates and review writing.
 */
package com.norrino.consumer.more

import android.webkit.JavascriptInterface

interface AccountManagementEventBridge {
    @JavascriptInterface
    fun logout()

    @JavascriptInterface
    fun navigateToSrPath()

    @JavascriptInterface
    fun piiUpdated()

    @JavascriptInterface
    fun navigateToWriteReview(srOid: String?, serviceProviderId: String?, matchExperienceType: String?)
}
