/*
 * Exception whose default message tells callers to run TrustedForm.configure first.
 */
package com.norrimex.trustedform.sdk.api.exceptions

class TrustedFormNotConfiguredException(
    message: String = "TrustedForm was not configured properly. Use TrustedForm.configure before accessing the SDK methods."
) : Exception(message)
