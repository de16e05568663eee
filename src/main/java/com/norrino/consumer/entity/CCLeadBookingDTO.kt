/*
 * Immutable data carrier for an activity type id, spId and srOid.
 */
package com.norrino.consumer.entity

data class CCLeadBookingDTO(
    val activityTypeId: Int,
    val spId: Long,
    val srOid: Long
)
