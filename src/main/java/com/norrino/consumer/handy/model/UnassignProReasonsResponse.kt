/*
 * Wraps the list of unassignment reasons under a single property.
 */
package com.norrino.consumer.handy.model

data class UnassignProReasonsResponse(
    val proUnassignmentReasons: List<UnassignProReasonDTO>
)
