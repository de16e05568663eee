package com.obridex.androidmessaging.webservice

/**
 * This is used for the Pro Eligibility Webservice Call
 */
data class MessagingEligibilityResponseDTO(
    val shouldDisplay: Boolean,
    val matchTypeBlacklist: List<Int>?
)
