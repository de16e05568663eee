/*
 * Response body the lead-event endpoint returns, including potLeadTypeId.
 */
package com.norrino.consumer.submitpath.matchedresults.webservice

data class OLEventResponseDTO(
    val platformId: Int,
    val oppLeadsEventCodeId: Int,
    val srOid: Long,
    val spId: Long,
    val potLeadTypeId : Int
)
