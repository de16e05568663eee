/*
 * Holds the billing and plan details of one membership, each defaulting to zero, empty text or an
 * empty nested object.
 */
package com.norrino.consumer.membership

/**
 * Status is the only mutable field, and isActive reads it, so changing it changes the result.
 */
data class SubscriptionMembershipDto(
    val accessFee: Int = 0,
    val currencyDto: CurrencyDto = CurrencyDto(),
    val renewal: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val externalId: String = "",
    val priceableDto: PriceableDto = PriceableDto(),
    val purchasePlanTemplateDto: PurchasePlanTemplateDto = PurchasePlanTemplateDto(),
    val paymentInfoDto: PaymentInfoDto = PaymentInfoDto(),
    var status: String = ""
)
