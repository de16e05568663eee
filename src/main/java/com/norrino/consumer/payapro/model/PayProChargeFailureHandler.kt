/*
 * Charge-failure callback: on any error it drops the request's payment UUID from
 * PaymentStateManager and does nothing when the request has no UUID.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.utility.PaymentStateManager

internal class PayProChargeFailureHandler(
    private val requestDTO: PayProV3RequestDTO,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

        requestDTO.paymentUuid?.let {
            PaymentStateManager.remove(it)
        }
    }
}
