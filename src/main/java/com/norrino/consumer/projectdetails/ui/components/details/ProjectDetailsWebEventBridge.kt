/*
 * Declares the callbacks a WebView page can call to request native navigation. Each method carries
 * @JavascriptInterface, so JavaScript can reach it once an implementation is added to the WebView.
 */
package com.norrino.consumer.projectdetails.ui.components.details

import android.webkit.JavascriptInterface

interface ProjectDetailsWebEventBridge {
    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String)

    @JavascriptInterface
    fun navigateToSrPath(taskOid: String?)

    @JavascriptInterface
    fun navigateToWriteReview(srOid: String?, serviceProviderId: String?, matchExperienceType: String?)

    @JavascriptInterface
    fun navigateToMessageThread(proUrn: String?)
}
