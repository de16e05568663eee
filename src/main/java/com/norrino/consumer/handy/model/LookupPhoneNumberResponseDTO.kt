/*
 * Holds a phone number lookup answer: the number, its country code and whether SMS is enabled.
 */
package com.norrino.consumer.handy.model

data class LookupPhoneNumberResponseDTO(
    val phoneNumber: String,
    val countryCode: String,
    val smsEnabled: Boolean
)
