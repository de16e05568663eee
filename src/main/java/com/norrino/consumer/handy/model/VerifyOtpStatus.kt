/*
 * Turns the raw status string of a one-time-code verification into an enum value, then turns that
 * value into an error message string resource and a screen UI state. getStatus runs first on the
 * response text, and getErrorMessage and getUIState each take its result. Any string without a
 * match becomes UNKNOWN rather than failing.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.R

enum class VerifyOtpStatus {
    PENDING,
    CANCELED,
    MAX_ATTEMPTS_REACHED,
    MAX_RESEND_REACHED,
    DELETED,
    FAILED,
    EXPIRED,
    APPROVED,
    SMS_NOT_ENABLED,
    INELIGBLE_PHONE_NUMBER,
    UNKNOWN;

    companion object {
        fun getStatus(status: String) : VerifyOtpStatus {
            // Matching is exact and case-sensitive, so "Approved" or "max_resend_reached"
            // (singular) both give UNKNOWN; only the plural "max_resends_reached" gives
            // MAX_RESEND_REACHED.
            return when(status) {
                "pending" -> PENDING
                "canceled" -> CANCELED
                "max_attempts_reached" -> MAX_ATTEMPTS_REACHED
                "max_resends_reached" -> MAX_RESEND_REACHED
                "deleted" -> DELETED
                "failed" -> FAILED
                "expired" -> EXPIRED
                "approved" -> APPROVED
                "sms_not_enabled" -> SMS_NOT_ENABLED
                "ineligible_phone_number" -> INELIGBLE_PHONE_NUMBER
                else -> UNKNOWN
            }
        }

        /**
         * Four statuses get their own message. Null and every other status, PENDING and APPROVED
         * included, fall through to the generic message.
         */
        fun getErrorMessage(status: VerifyOtpStatus?) : Int {
            return when(status) {
                FAILED -> R.string.error_incorrect_code
                EXPIRED -> R.string.error_expired_token
                MAX_RESEND_REACHED -> R.string.error_max_resend_reached
                MAX_ATTEMPTS_REACHED -> R.string.error_max_failed_attempts
                else -> R.string.error_generic_twilio
            }
        }

        fun getUIState(status: VerifyOtpStatus) : VerifyScreenUiState {
            // This when has no else and covers all eleven constants, so a new constant will not
            // compile until it is mapped here.
            return when(status) {
                PENDING -> VerifyScreenUiState.SUCCESS
                APPROVED -> VerifyScreenUiState.SUCCESS
                FAILED -> VerifyScreenUiState.GENERIC
                DELETED -> VerifyScreenUiState.GENERIC
                UNKNOWN -> VerifyScreenUiState.GENERIC
                EXPIRED -> VerifyScreenUiState.GENERIC
                SMS_NOT_ENABLED -> VerifyScreenUiState.GENERIC
                // These three map to LOCK, which turns off every input flag so the user cannot
                // retry.
                MAX_RESEND_REACHED -> VerifyScreenUiState.LOCK
                MAX_ATTEMPTS_REACHED -> VerifyScreenUiState.LOCK
                INELIGBLE_PHONE_NUMBER -> VerifyScreenUiState.LOCK
                CANCELED -> VerifyScreenUiState.GENERIC
            }
        }
    }
}
