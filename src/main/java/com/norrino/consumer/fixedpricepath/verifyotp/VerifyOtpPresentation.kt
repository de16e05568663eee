/*
 * Bundles keyboard visibility, the error insight box value, a resend flag and screen state into
 * one verify-OTP UI event.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.handy.model.VerifyScreenUiState

data class VerifyOtpPresentation(
    val showKeyboard: Boolean,
    val errorInsightBoxEnabled: Int,
    val isResendCode: Boolean = false,
    val verifyScreenUiState: VerifyScreenUiState
) : VerifyOtpUiEvents()
