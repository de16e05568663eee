/*
 * Singleton UI event with no data that signals navigation to exit.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object NavigateToExit : VerifyOtpUiEvents()
