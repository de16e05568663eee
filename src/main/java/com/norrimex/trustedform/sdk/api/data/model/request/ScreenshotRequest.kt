/*
 * Serializable OperationRequest carrying certId, time and an optional path, all reassignable after
 * construction.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import sdk.internal.api.data.model.base.OperationRequest
import kotlinx.serialization.Serializable

@Serializable
data class ScreenshotRequest(
    var certId: String,
    var time: Long,
    var path: String = "",
) : OperationRequest
