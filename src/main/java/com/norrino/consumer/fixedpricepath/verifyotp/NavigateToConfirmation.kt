/*
 * Singleton UI event with no data that signals navigation to confirmation.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object NavigateToConfirmation : VerifyOtpUiEvents()
