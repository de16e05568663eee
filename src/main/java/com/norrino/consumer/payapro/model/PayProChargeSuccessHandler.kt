/*
 * Charge-success callback: it drops the request's payment UUID from PaymentStateManager, then
 * removes the paid request from the repository's cache using the amount, pro and service request
 * that the navigation view model holds. The response DTO is not read.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.payapro.view.PayAProNavigationViewModel
import com.norrino.consumer.payapro.webservice.ChargeV3ResponseDTO
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.utility.PaymentStateManager

internal class PayProChargeSuccessHandler(
    private val requestDTO: PayProV3RequestDTO,
    private val repository: PayProRepositoryImpl,
    private val vm: PayAProNavigationViewModel
) : (ChargeV3ResponseDTO) -> Unit {
    override fun invoke(dto: ChargeV3ResponseDTO) {

        requestDTO.paymentUuid?.let {
            PaymentStateManager.remove(it)
        }

        // After a successful payment,
        // the paid request is removed from the local cache
        repository.removePaymentFromCache(
            vm.consumerChargedAmountInCents,
            vm.pro,
            vm.serviceRequest
        )

    }
}
