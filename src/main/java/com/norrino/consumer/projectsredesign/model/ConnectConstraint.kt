/*
 * Carries two ids, two sides and a margin as one ConstraintInstructions case.
 */
package com.norrino.consumer.projectsredesign.model

data class ConnectConstraint(
    val startId: Int,
    val startSide: Int,
    val endId: Int,
    val endSide: Int,
    val margin: Int
) : ConstraintInstructions()
