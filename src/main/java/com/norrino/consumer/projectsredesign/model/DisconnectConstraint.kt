/*
 * Holds a start id and start side as one ConstraintInstructions subtype, compared by value.
 */
package com.norrino.consumer.projectsredesign.model

data class DisconnectConstraint(
    val startId: Int,
    val startSide: Int
) : ConstraintInstructions()
