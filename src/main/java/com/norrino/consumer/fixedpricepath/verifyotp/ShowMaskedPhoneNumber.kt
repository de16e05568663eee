/*
 * UI event carrying a phone number that is already masked for display.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class ShowMaskedPhoneNumber(val phoneNumberMasked: String) : VerifyOtpUiEvents()
