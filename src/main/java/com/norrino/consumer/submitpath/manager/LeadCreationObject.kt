/*
 * Mutable record of a lead's status for one spId and srOid pair.
 */
package com.norrino.consumer.submitpath.manager

data class LeadCreationObject(
    var spId: Long,
    var srOid: Long,
    var leadCreationStatus: String,
    var appointmentId: Long? = null,
    var leadTypeId: Long? = null,
)
