/*
 * Carries the body posted to the imminent service-request endpoint; every field is non-null.
 */
package com.norrino.consumer.webservice.servicerequest

data class ImminentSRRequestDTO(
    val matchingSourceId: Int,              // Required
    val matchingSourceVersion: Int,         // Required
    val originatingSrOid: Long,             // Required
    val taskOid: Long                       // Required
)
