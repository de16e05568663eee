/*
 * Holds a down payment, a high and a low price and a price type id, none of them nullable.
 */
package com.norrino.consumer.webservice.prepriced.model

import java.math.BigDecimal

data class PrePricedSimplePricingDto(
    val downPayment: BigDecimal,
    val highPrice: BigDecimal,
    val lowPrice: BigDecimal,
    val priceTypeId: Long
)
