/*
 * Gives, for a project, the first payment request whose srOid equals the project's, or null when
 * none matches.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.payapro.webservice.PaymentStatus

class EnrichMyProjectsPaymentStatus(
    private val paymentRequests: List<PaymentStatus>
) : (MyProjectsProject) -> PaymentStatus? {

    override fun invoke(project: MyProjectsProject): PaymentStatus? = paymentRequests.find { it.srOid == project.srOid }
}
