/*
 * Declares a stateless singleton VerifyOtpEvent, so every use shares one instance and can be
 * matched by identity.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

object OnBackButtonPressed : VerifyOtpEvent()
