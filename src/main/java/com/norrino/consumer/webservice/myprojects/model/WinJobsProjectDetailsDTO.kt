/*
 * Carries a project's status, hired pro and payment figures; every field is nullable, so missing
 * values stay null.
 */
package com.norrino.consumer.webservice.myprojects.model

data class WinJobsProjectDetailsDTO(
    val projectStatus: String?,
    val hiredPro: HiredProVO?,
    val hiredSpId: Int?,
    val isDbsEligible: Boolean?,
    val paymentRequested: Boolean?,
    val amountDue: Double?,
    val totalProjectCost: Double?,
    val applyConsumerDiscount: Boolean?,
    val potLeadCount: Int?
)
