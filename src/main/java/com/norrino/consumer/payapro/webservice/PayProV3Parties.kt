package com.norrino.consumer.payapro.webservice

/** The paying consumer of a v3 payment and the method they pay with. */
data class Consumer(
    val entityId: Long,
    val paymentMethod: PaymentMethodV3DTO
)

/** The pro a v3 payment goes to. */
data class Provider(
    val entityId: Long,
    val providerType: String?
)

/** The project a v3 payment is for, with what the consumer pays and what the pro is paid (cents). */
data class Project(
    val srOid: Long,
    val totalCost: Int,
    val totalProPayout: Int
)
