/*
 * Result of a membership quote: base amount, discount and its cap, access fee and amount to
 * charge, all nullable.
 */
package com.norrino.consumer.payapro.model

data class MembershipQuoteResponse(
    var accessFee: Int?,
    var amountToBeCharged: Int?,
    var baseAmount: Int?,
    var discountAmount: Int?,
    var discountCapAmount: Int?,
    var discountCapAmountApplicable: Boolean?,
    var discountType: String?,
    var planTemplateExternalId: String?
)
