/*
 * Names a Twilio error reason with a description and integer value.
 */
package com.obridex.androidmessaging.v2.core.data.error

data class TwilioErrorReason(
    val name: String,
    val description: String,
    val value: Int
)
