/*
 * Carries one pay-a-pro payment request: three integer amounts, the card, two ids, and two
 * defaulted fields.
 */
package com.norrino.consumer.payapro.webservice

data class PayProRequestDTO(
    val totalProPayout: Int,
    val totalCost: Int,
    val chargedAmount: Int,
    val paymentMethod: PaymentMethodDTO,
    val srOid: Long,
    val providerId: Long,
    val providerType: String = "HA",
    val affiliateId: Long = 28222076
)
