package com.norrino.consumer.webservice.combinedmatch.model

/** An opportunity-lead pro's status on a service request, from the pro's and the consumer's side. */
data class OppLeadStatusDto(
    val spId: Long,
    val oppLeadStatusCode: Int,
    val consumerOppLeadStatusCode: Int,
)
