/*
 * UI event pairing a verification status with the message for the insight box.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import com.norrino.consumer.handy.model.VerifyOtpStatus

data class ShowErrorInsightBox(
    val status: VerifyOtpStatus,
    val message: String,
) : VerifyOtpUiEvents()
