/*
 * Singleton event with no data, raised when the exit button is pressed.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object OnExitButtonPressed : VerifyOtpEvent()
