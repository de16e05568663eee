/*
 * Carries the base amount sent when asking for a membership quote.
 */
package com.norrino.consumer.payapro.model

data class MembershipQuoteRequest(
    var baseAmount: Int?
)
