/*
 * Internal exception that carries only a message and no cause.
 */
package com.norrimex.trustedform.sdk.api.exceptions

internal class TrustedFormCertificateError(message: String) : Exception(message)
