/*
 * Holds the inputs of one decision request as a mutable value object that Java serialization can
 * write and read.
 */
package com.norrino.consumer.entity

import java.io.Serializable

/**
 * Only decisionId is non-null; every other field may stay null, and data class equality compares
 * all sixteen fields.
 */
data class DecisionDto(
        var srOid: Long?,
        var decisionId: Int,
        var taskOid: Int?,
        var postalCode: String?,
        var sessionId: String?,
        var srMatchDecisionTypeId: Int?,
        var srMatchTypeId: Int?,
        var userId: Long?,
        var spId: Long?,
        var resubmitConsumerId: Long?,
        var matchingSourceId: Int?,
        var matchingSourceVersion: Int?,
        var determineMatchingSourceVersion: Boolean?,
        var consumerId: Long?,
        var acceptGoalOverride: Int?,
        var redoInitialDecision: Boolean?
) : Serializable
