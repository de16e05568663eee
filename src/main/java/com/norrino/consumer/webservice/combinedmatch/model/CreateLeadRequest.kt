/*
 * Holds lead-creation input: srOid and spId are required, while every other field is optional and
 * defaults to null.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class CreateLeadRequest(
    val srOid: Long,
    val spId: Long,
    val contactPlacementType: String? = null,
    val matchExperienceTypeId: Int? = null,
    val userAgent: String? = null,
    val originalReferrerUrl: String? = null,
    val leadSource: String? = null,
    val entryPointId: Int? = null
)
