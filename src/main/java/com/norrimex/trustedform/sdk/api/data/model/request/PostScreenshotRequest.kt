/*
 * Serializable operation request for posting a screenshot, carrying only a time value.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import sdk.core.api.data.model.request.OperationRequest
import kotlinx.serialization.Serializable

@Serializable
data class PostScreenshotRequest(
  val time: Long,
) : OperationRequest
