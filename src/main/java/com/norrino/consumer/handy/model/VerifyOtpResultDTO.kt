/*
 * Matches the response's shape but types status as VerifyOtpStatus, so only status is required.
 */
package com.norrino.consumer.handy.model

data class VerifyOtpResultDTO(
    val verificationId: String? = null,
    val verificationToken: String? = null,
    val status: VerifyOtpStatus,
    val message: String? = null
)
