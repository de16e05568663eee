/*
 * Pairs a reason's external id with a provider's external id.
 */
package com.norrino.consumer.handy.model

data class UnassignProRequest(
    val reasonExternalId: String,
    val providerExternalId: String
)
