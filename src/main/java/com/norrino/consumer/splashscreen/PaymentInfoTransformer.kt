/*
 * Converts payment status records into PaymentInfoDTO objects and returns them as an
 * already-completed Single. Records without a service are skipped, and the others keep their input
 * order. Missing fields get defaults: an empty uuid, status, names and provider type, amount 0.0f,
 * and consumer id 0L. The fourth positional argument is always 0.0f, and the transaction always
 * has empty charge-status and payment-detail lists. For example, three statuses whose middle one
 * has a null service give a list of two, and an empty input gives a Single of an empty list.
 */
package com.norrino.consumer.splashscreen

import com.norrino.consumer.payapro.model.Consumer
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.model.Provider
import com.norrino.consumer.payapro.model.Transaction
import com.norrino.consumer.payapro.webservice.PaymentStatus
import io.reactivex.Single

/**
 * Transforms [PaymentStatus] to [PaymentInfoDTO]
 */
object PaymentInfoTransformer :
    (List<PaymentStatus>) -> Single<List<PaymentInfoDTO>> {
    override fun invoke(paymentStatuses: List<PaymentStatus>): Single<List<PaymentInfoDTO>> {
        val paymentInfos = mutableListOf<PaymentInfoDTO>()
        // The result of mapNotNull is not used; the list is filled by the also block, which adds
        // each non-null item.
        paymentStatuses.mapNotNull { paymentStatus ->
            val paymentInfo = paymentStatus.service?.let { service ->
                PaymentInfoDTO(
                    paymentUuid = paymentStatus.paymentUuid ?: "",
                    chargeAmount = paymentStatus.chargeAmount,
                    amount = paymentStatus.amount?.toFloat() ?: 0.0f,
                    0.0f,
                    consumer = Consumer(
                        consumerEntityId = paymentStatus.consumerEntityId ?: 0L,
                        consumerPaymentUserId = paymentStatus.consumerPaymentUserId,
                        firstName = paymentStatus.consumerFirstName ?: "",
                        lastInitial = paymentStatus.consumerLastInitial ?: ""
                    ),
                    requestedDatetime = paymentStatus.requestedDatetime,
                    initiatedBy = paymentStatus.initiatedBy,
                    service = service,
                    status = paymentStatus.status ?: "",
                    provider = Provider(
                        entityId = paymentStatus.provider.proId,
                        paymentProType = paymentStatus.provider.paymentProType.orEmpty(),
                        paymentProId = paymentStatus.provider.paymentProId
                    ),
                    paymentReason = paymentStatus.paymentReason,
                    transaction = Transaction(
                        chargeStatus = emptyList(),
                        paymentDetails = emptyList()
                    ),
                    chargeDateTime = paymentStatus.chargeDateTime
                )
            }
            paymentInfo?.let {
                paymentInfo
            }?.also {
                paymentInfos.add(it)
            }
        }
        // The list is built before returning, so no scheduler is involved.
        return Single.just(paymentInfos)
    }
}
