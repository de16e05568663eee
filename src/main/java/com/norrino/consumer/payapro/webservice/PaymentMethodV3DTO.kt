/*
 * Holds one payment method's card, account and token details, plus an optional PaymentMethod value
 * from the fixed-price view package.
 */
package com.norrino.consumer.payapro.webservice

import com.norrino.consumer.fixedpricepath.view.PaymentMethod

/**
 * Every property defaults to null, so callers set only the fields they have.
 */
data class PaymentMethodV3DTO(
    val cardToken: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val handyAccountId: String? = null,
    val lastFourDigits: String? = null,
    val paymentIssuer: String? = null,
    val checkoutToken: String? = null,
    val paymentMethod: PaymentMethod? = null
)
