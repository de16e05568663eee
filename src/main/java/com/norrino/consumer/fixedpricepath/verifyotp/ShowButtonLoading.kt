/*
 * UI event that sets the button's loading state: true shows loading, false clears it.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

data class ShowButtonLoading(val loading: Boolean) : VerifyOtpUiEvents()
