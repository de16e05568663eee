package com.norrino.consumer.payapro.model

/** The details an account is created from by email (a pay-a-pro or Key account, or a migrating user). */
data class CreateAccountRequestDTO(
    val userFirstName: String,
    val userLastName: String,
    val userEmail: String,
    val mobilePhone: String,
    val termsAndPrivacyAccepted: Boolean
)
