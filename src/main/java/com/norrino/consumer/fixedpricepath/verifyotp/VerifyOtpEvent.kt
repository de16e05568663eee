/*
 * A sealed base, so a when over verify-OTP events can cover every subtype.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

sealed class VerifyOtpEvent
