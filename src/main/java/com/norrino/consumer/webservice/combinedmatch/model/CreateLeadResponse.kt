/*
 * Reports a lead-creation status string together with the srOid and spId it concerns.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class CreateLeadResponse(
    val leadCreationStatus: String,
    val srOid: Long,
    val spId: Long
)
