/*
 * Event carrying the message of an error insight box that was shown.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class ErrorInsightBoxShown(val errorMessage: String) : VerifyOtpEvent()
