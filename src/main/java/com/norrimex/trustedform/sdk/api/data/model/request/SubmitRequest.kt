/*
 * Serializable OperationRequest carrying certId, time, consent and a verbose flag that defaults to
 * false; only certId can be reassigned.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import sdk.internal.api.data.model.base.OperationRequest
import kotlinx.serialization.Serializable

@Serializable
data class SubmitRequest(
    var certId: String,
    val time: Long,
    val consent: String,
    val verbose: Boolean = false
) : OperationRequest
