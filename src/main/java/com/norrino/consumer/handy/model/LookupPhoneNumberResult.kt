/*
 * Carries a lookup response, an error message, or neither, since both fields default to null.
 */
package com.norrino.consumer.handy.model

data class LookupPhoneNumberResult(
    val response: LookupPhoneNumberResponseDTO? = null,
    val errorMessage: String? = null
)
