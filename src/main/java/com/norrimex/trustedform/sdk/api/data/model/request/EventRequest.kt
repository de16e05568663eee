/*
 * Serializable record of one event linked to a certificate by certId.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import com.norrimex.trustedform.sdk.core.request.OperationRequest
import kotlinx.serialization.Serializable

/**
 * Only certId and time are required; other fields have defaults.
 */
@Serializable
data class EventRequest(
    @JvmField val certId: String,
    @JvmField val time: Long,
    @JvmField val type: String = "",
    @JvmField val metadata: Map<String, String> = mapOf(),
    @JvmField val verbose: Boolean = false
) : OperationRequest
