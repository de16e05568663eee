/*
 * Each screen state holds four flags for the code-entry screen: whether the input shows an error,
 * and whether input, resend and verify are enabled.
 */
package com.norrino.consumer.handy.model

enum class VerifyScreenUiState(val inputErrorState: Boolean, val inputTextEnabled: Boolean, val resendButtonEnabled: Boolean, val verifyButtonEnabled: Boolean) {
    GENERIC(true, true, true, true),
    LOCK(false, false, false, false),
    SUCCESS(false, true, true, true)
}
