/*
 * Computed amounts and formatted strings for the member and regular price display.
 */
package com.norrino.consumer.membershippos

import java.math.BigDecimal

data class UiState(
    val regularUserAmount: BigDecimal?,
    val memberUserAmount: BigDecimal?,
    val membersSave: String,
    val discountSavings: String,
    val cost: String
)
