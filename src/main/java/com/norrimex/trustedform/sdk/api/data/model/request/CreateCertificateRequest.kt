/*
 * Serializable payload of app, device, OS, SDK and screen details for creating a certificate.
 */
package com.norrimex.trustedform.sdk.api.data.model.request

import com.norrimex.trustedform.sdk.core.request.OperationRequest
import kotlinx.serialization.Serializable

/**
 * Public mutable fields let Java callers set values directly; ip may be null.
 */
@Serializable
data class CreateCertificateRequest(
    @JvmField var app_id: String,
    @JvmField var app_name: String,
    @JvmField var app_version: String,
    @JvmField var device: String,
    @JvmField var os: String,
    @JvmField var sdk_version: String,
    @JvmField var ip: String?,
    @JvmField var screen_dimensions: List<Int>,
    @JvmField var os_version: String,
    @JvmField var verbose: Boolean = false
) : OperationRequest
