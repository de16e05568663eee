/*
 * Request body for posting a lead event; platformId defaults to CONS_APP_ANDROID.
 */
package com.norrino.consumer.submitpath.matchedresults.webservice

data class OLEventRequestDTO(
    val oppLeadsEventCodeId: Int,
    val srOid: Long,
    val spId: Long,
    val platformId: Int = OLEventLoggerWebservice.CONS_APP_ANDROID,  //default to Android (4)

)
