package com.norrino.consumer.ic.model

/**
 * Switches a potential service request to another way of matching (`potential-sr/select-decision`),
 * e.g. to the list of pros after Instant Connect, or to customer care when nobody was contacted.
 */
data class PotentialSRSelectDecisionDTO(
    val consumerId: Long,
    val taskOid: Long,
    val serviceOid: Long,
    val matchTypeId: Long,
    var consumerHash: String,
    val srOid: Long,
    val srPrivacy: Int,
    val requestLevelOptionOut: Boolean,
    val srNoStats: Int,
    val maskedZip: String?,
    val decisionId: Int,
    val selectedDecision: Int,
    val isConsumerLive: Boolean
)
