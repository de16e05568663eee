/*
 * UI event carrying a booking submit failure and its verification token, which may be null.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class ShowBookingSubmitError(
    val throwable: Throwable,
    val verificationToken: String?
) : VerifyOtpUiEvents()
