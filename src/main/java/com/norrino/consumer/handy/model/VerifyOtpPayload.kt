/*
 * Holds an OTP code together with its channel and brand strings.
 */
package com.norrino.consumer.handy.model

data class VerifyOtpPayload(
    val code: String,
    val channel: String,
    val brand: String
)
