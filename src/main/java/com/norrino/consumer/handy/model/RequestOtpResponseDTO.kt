package com.norrino.consumer.handy.model

import java.util.UUID

/**
 * The answer to an OTP request: the verification's id and status; the sids are null when the
 * request was refused.
 */
data class RequestOtpResponseDTO(
    val verificationId: UUID? = null,
    val sid: String?,
    val serviceSid: String?,
    val status: String,
    val message: String? = null
)
