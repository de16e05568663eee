/*
 * A VerifyOtpEvent that carries the entered OTP code as a string.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class VerifyOtpButtonClicked(
    val code: String
) : VerifyOtpEvent()
