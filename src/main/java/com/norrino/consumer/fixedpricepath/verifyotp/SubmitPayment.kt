/*
 * Event that asks for payment to be submitted; the verification token may be null.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class SubmitPayment(val verificationToken: String?) : VerifyOtpEvent()
