/*
 * Singleton event with no data that asks for an OTP to be requested.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object RequestOtp : VerifyOtpEvent()
