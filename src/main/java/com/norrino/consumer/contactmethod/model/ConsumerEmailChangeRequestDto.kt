/*
 * Carries a consumer id with the new and old email addresses for an email change.
 */
package com.norrino.consumer.contactmethod.model

data class ConsumerEmailChangeRequestDto(val consumerId: Long, val newEmail: String, val oldEmail: String)
