/*
 * OTP verification reply: status is always present, while the id and token may be null.
 */
package com.norrino.consumer.handy.model

data class VerifyOtpResponseDTO(
    val verificationId: String?,
    val verificationToken: String?,
    val status: String,
    val message: String? = null
)
