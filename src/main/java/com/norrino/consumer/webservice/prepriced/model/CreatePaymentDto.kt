/*
 * Holds the JSON body sent by createPayment; Gson names each field after its property, and because
 * the Gson used does not call serializeNulls, null optional fields are left out of the JSON.
 */
package com.norrino.consumer.webservice.prepriced.model

data class CreatePaymentDto(
    val affiliateId: Int,
    val chargedAmount: Int,
    val experienceTypeId: Int?,
    val paymentMethod: PaymentMethodDto,
    val projectId: String?,
    val purchaseDateTime: String?,
    val srOid: Long,
    val taskOid: Long?,
    val totalCost: Int,
    val totalProPayout: Int,
    val userComment: String?,
)
