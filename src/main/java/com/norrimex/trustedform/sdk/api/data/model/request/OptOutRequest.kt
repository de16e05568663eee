/*
 * Serializable opt-out operation request with the same fields as the opt-in request.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import sdk.core.api.data.model.request.OperationRequest
import kotlinx.serialization.Serializable

/**
 * Only certId can be reassigned; verbose defaults to false.
 */
@Serializable
data class OptOutRequest(
  var certId: String,
  val time: Long,
  val consent: String,
  val verbose: Boolean = false,
) : OperationRequest
