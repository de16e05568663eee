/*
 * Turns a PaymentInfoDTO into a patch body with Gson field names, nesting the provider ID, the
 * message and the given entity ID in a PaymentPatchRequestService.
 */
package com.norrino.consumer.entity

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.model.PaymentInfoDTO

data class PaymentPatchRequest(
    @SerializedName("chargeAmount") var chargeAmount: Int?,
    @SerializedName("totalCost") var totalCost: Float?,
    @SerializedName("totalProPayout") var totalProPayout: Float?,
    @SerializedName("service") var service: PaymentPatchRequestService?,
    @SerializedName("paymentReason") var paymentReason: PaymentReason?
) {
    companion object {
        /**
         * Returns null for any service type other than exactly PAY_FOR_ALL; entityId is sent as
         * consumerId, and a null provider just leaves providerId null.
         */
        fun associate(payment: PaymentInfoDTO, entityId: Long) = if (payment.service.type == "PAY_FOR_ALL") PaymentPatchRequest(
            payment.chargeAmount,
            payment.totalCost,
            payment.totalProPayout,
            PaymentPatchRequestService(
                payment.provider?.paymentProId,
                payment.service.message,entityId
            ),
            payment.paymentReason
        ) else null
    }
}
