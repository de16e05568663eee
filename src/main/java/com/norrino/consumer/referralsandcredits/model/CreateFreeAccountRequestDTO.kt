/*
 * Carries sign-up details for createNewUser, and marketingOptIn stays false unless set.
 */
package com.norrino.consumer.referralsandcredits.model

data class CreateFreeAccountRequestDTO(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val marketingOptIn: Boolean = false
)
