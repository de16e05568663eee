package com.norrino.consumer.payapro.webservice

import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

/** Like PayProRequestDTO, but charges a card the consumer saved before. */
data class PayProExistingCardRequestDTO(
    val totalProPayout: Int,
    val totalCost: Int,
    val chargedAmount: Int,
    val paymentMethod: PaymentMethodResponseDTO,
    val srOid: Long,
    val providerId: Long,
    val providerType: String = "HA",
    val affiliateId: Long = 28222076
)
