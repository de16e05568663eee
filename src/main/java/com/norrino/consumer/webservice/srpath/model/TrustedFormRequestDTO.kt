/*
 * Immutable request data: a base URL string, a certificate ID and a Long srOid.
 */
package com.norrino.consumer.webservice.srpath.model

data class TrustedFormRequestDTO(
    val baseURL: String,
    val certificateId: String,
    val srOid: Long
)
