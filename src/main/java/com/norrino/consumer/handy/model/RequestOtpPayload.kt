/*
 * Immutable request payload whose four fields are all required and non-null.
 */
package com.norrino.consumer.handy.model

data class RequestOtpPayload constructor(
    val to: String,
    val channel: String,
    val brand: String,
    val consentMetadata: ConsentMetaDataDTO
)
