package com.norrino.consumer.payapro.model

/** What the consumer is charged for paying a pro an amount: after the coupon, with its line items (cents). */
data class PaymentQuoteDTO(
    val amountToBeCharged: Int = 0,
    val baseAmount: Int = 0,
    val couponResponse: CouponResponse = CouponResponse(),
    val quoteLineItems: List<QuoteLineItem> = emptyList()
)

/** Whether the coupon sent with a quote request applies, and why not when it doesn't. */
data class CouponResponse(
    val coupon: String? = null,
    val valid: Boolean = false,
    val invalidReason: String? = null
)
