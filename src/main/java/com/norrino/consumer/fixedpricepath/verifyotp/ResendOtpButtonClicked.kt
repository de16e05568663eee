/*
 * Singleton event with no data, raised by a click on resend OTP.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object ResendOtpButtonClicked : VerifyOtpEvent()
