/*
 * Builds the payment-status list once pro profiles arrive. Each payment is converted through the
 * repository and, when a profile matches the provider's entity id, gets that pro's company name
 * and approval flag. Statuses that had no provider are then appended unchanged at the end.
 */
package com.norrino.consumer.payapro.model

import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider

internal class ProNamesForPayments(
    private val payments: List<PaymentInfoDTO>,
    private val paymentsWithoutProvider: List<PaymentStatus>,
    private val repository: PayProRepositoryImpl
) : (List<PublicProProfile>) -> List<PaymentStatus> {

    override fun invoke(profile: List<PublicProProfile>): List<PaymentStatus> {
        val proNames = profile.map { it.id to it.companyName }.toMap()
        val approvalStatus = profile.map { it.id to it.isApproved }.toMap()
        return payments.map { payment ->
            val paymentStatus = repository.paymentInfoToPaymentStatus(payment)
            // A payment with no provider, or one whose id matches no profile, gets null here and
            // keeps its converted provider.
            val providerName = proNames[payment.provider?.entityId]
            val isProviderApproved = approvalStatus[payment.provider?.entityId]
            paymentStatus.copy(
                provider = if (providerName != null) {
                    paymentStatus.provider.copy(
                        proName = providerName,
                        isApproved = isProviderApproved == true
                    )

                } else {
                    paymentStatus.provider
                }
            )
        } + paymentsWithoutProvider
    }
}
