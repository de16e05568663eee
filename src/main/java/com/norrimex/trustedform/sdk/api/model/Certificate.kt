/*
 * Holds a certificate's consent text, id and creation time, and builds the API request objects
 * from them, each stamped with the time elapsed since creation.
 */
package com.norrimex.trustedform.sdk.api.model

import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest

data class Certificate(
    val consentText: String,
    var certId: String,
    var creationTime: Long = 0
) {

    /**
     * Each read builds a new request, so the elapsed time is taken at the moment of access.
     */
    internal val optInRequest get() = OptInRequest(certId, timePassedSinceCreation, consentText, false)
    internal val optOutRequest get() = OptOutRequest(certId, timePassedSinceCreation, consentText, false)
    internal val screenshotRequest get() = ScreenshotRequest(certId, timePassedSinceCreation, "")
    internal val submitRequest get() = SubmitRequest(certId, timePassedSinceCreation, consentText, false)
    internal val eventRequest get() = EventRequest(certId, timePassedSinceCreation)
    /**
     * Milliseconds since creationTime; left at the default 0, this equals the raw clock, e.g. 5000
     * when the clock reads 5000.
     */
    val timePassedSinceCreation: Long get() = System.currentTimeMillis() - creationTime
}
