/*
 * Declares the calls the service request web flow's JavaScript can make into the app. An
 * implementation is registered on a WebView, and each annotated method becomes callable from page
 * script.
 */
package com.norrino.consumer.submitpath.webview

import android.webkit.JavascriptInterface

/**
 * Callbacks invoked from the JavaScript of the service request web flow.
 */
interface SRPathEventBridge {
    /**
     * WebView runs these methods on its own background thread, so an implementation that touches
     * the UI must post to the main thread.
     */
    @JavascriptInterface
    fun newSrStarted()

    @JavascriptInterface
    fun firstStepEntered()

    @JavascriptInterface
    fun finalStepEntered(srOid: String?)

    @JavascriptInterface
    fun intermediateStepEntered()

    @JavascriptInterface
    fun srFinished()

    /**
     * The sizes and opt-in flags arrive as nullable strings, so the implementer parses them and
     * decides what null means.
     */
    @JavascriptInterface
    fun srSubmitted(
        srOid: String?,
        interviewTotalSize: String?,
        interviewQuestionSize: String?,
        alMarketingOptIn: String?,
        marketingOptIn: String?,
        smsMarketingOptIn: String?,
        accessLevel: String?
    )

    @JavascriptInterface
    fun navigateToWriteReview(
        srOid: String?,
        serviceProviderId: String?,
        matchExperienceType: String?
    )

    @JavascriptInterface
    fun navigateToSrPath(taskOid: String?)

    @JavascriptInterface
    fun navigateToProjectDetails(srOid: String?)

    /**
     * This one parameter is non-null, so it is typed String rather than String?.
     */
    @JavascriptInterface
    fun addToCalendar(calendarQueryParams: String)

    @JavascriptInterface
    fun navigateToProjectsList()

    @JavascriptInterface
    fun navigateToMessageThread(proUrn: String?)
}
