/*
 * Sealed root type that verify-OTP screen events, such as VerifyOtpPresentation, extend.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

sealed class VerifyOtpUiEvents
