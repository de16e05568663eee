/*
 * Holds the single flag that decides whether the button shows its spinner.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class VerifyOtpLoadingState(
    val showButtonSpinner: Boolean
)
